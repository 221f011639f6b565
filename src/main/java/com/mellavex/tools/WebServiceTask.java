package com.mellavex.tools;

import android.app.Activity;

import com.mellavex.models.Cls_MetaData;
import com.mellavex.models.Cls_Result;
import com.mellavex.models.NameValue;

class WebServiceTask implements Runnable {
    final WebServiceClient owner;
    final String methodName;
    final NameValue[] params;
    final ResultCallback successCallback;
    final ResultCallback failCallback;
    final boolean silent;
    WebServiceTask(WebServiceClient owner, String methodName, NameValue[] params, ResultCallback successCallback, ResultCallback failCallback, boolean silent) {
        this.owner = owner;
        this.methodName = methodName;
        this.params = params;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
        this.silent = silent;
    }
    @Override
    public void run() {
        try {
            if(WebServiceClient.isInternetAvailable(WebServiceClient.appContext, methodName)) {
                boolean isForceUpdateNeeded = AppConfig.getForceUpdateStudentState(WebServiceClient.appContext);
                if (isForceUpdateNeeded) {
                    AppConfig.setForceUpdateStudentState(WebServiceClient.appContext, false, true);
                }
                    for (int retryCount = 1; retryCount <= owner.maxRetries; retryCount++) {
                        AppConfig.logDebug(null, "ReqFromWs Retry No: " + retryCount);
                        try {
                            AppConfig.logDebug(null, "Sending Request To WS :");
                            AppConfig.logDebug(null, "Request Methode: " + methodName);
                            String noNamespace = "";
                            b.a.a.i request = new b.a.a.i(
                                    "http://tempuri.org/",
                                    methodName
                            );
                            Cls_MetaData md_Cls = new Cls_MetaData();
                            String secureString = "aerwr";
                            md_Cls.deviceImei = noNamespace;
                            md_Cls.deviceMac = noNamespace;
                            md_Cls.deviceModel = DeviceInfo.getModel();
                            md_Cls.deviceName = DeviceInfo.getDeviceName();
                            md_Cls.deviceBrand = DeviceInfo.getBrand();
                            md_Cls.userName = AppConfig.getUserName(WebServiceClient.appContext);
                            md_Cls.password = AppConfig.getPassword(WebServiceClient.appContext);
                            String hashInputString = secureString + md_Cls.deviceImei + "243234sfsdg" + md_Cls.userName + "43rgf" + md_Cls.password;
                            md_Cls.hashKey = WebServiceClient.md5Hash(hashInputString);
                            md_Cls.verNumber = "1_" + AppConfig.getAppVersion(WebServiceClient.appContext);
                            Cls_Result result = new Cls_Result(0, " ", " ", isForceUpdateNeeded, AppConfig.getLastStateId(WebServiceClient.appContext));
                            b.a.a.h metaDataWrapper = new b.a.a.h();
                            metaDataWrapper.a("Cls_MetaData");
                            metaDataWrapper.b(md_Cls);
                            metaDataWrapper.a(Cls_MetaData.class);
                            b.a.a.h resultWrapper = new b.a.a.h();
                            resultWrapper.a("Cls_Result");
                            resultWrapper.b(result);
                            resultWrapper.a(Cls_Result.class);
                            request.a(resultWrapper);
                            request.a(metaDataWrapper);
                            b.a.a.k envelope = new b.a.a.k(110);
                            envelope.p = true;
                            envelope.a("http://tempuri.org/", Cls_Result.class.getSimpleName(), Cls_Result.class);
                            envelope.a("http://tempuri.org/", Cls_MetaData.class.getSimpleName(), Cls_MetaData.class);
                            new b.a.a.g().a(envelope);
                            if (params != null) {
                                NameValue[] arrayOfNameValue = params;
                                int i = 0;
                                for (int len = params.length; i < len; i++) {
                                    NameValue nameValue = arrayOfNameValue[i];
                                    // array values are sent as a nested list of strings
                                    if (nameValue.selected) {
                                        b.a.a.i methodRequest = new b.a.a.i(
                                                "http://tempuri.org/",
                                                nameValue.name
                                        );
                                        for (Object element : (Object[]) nameValue.value) {
                                            methodRequest.b("string", element);
                                        }
                                        request.a(methodRequest);
                                    } else {
                                        request.b(nameValue.name, nameValue.value);
                                    }
                                }
                            }
                            envelope.a(request);
                            b.a.b.b_2 transport = new b.a.b.b_2(AppConfig.baseUrl + "//OnlineService.asmx");
                            String soapAction = "http://tempuri.org/" + methodName;
                            transport.a(soapAction, envelope);
                            b.a.a.i response = (b.a.a.i) envelope.a;
                            b.a.a.i responseResult = (b.a.a.i) response.c(Cls_Result.class.getSimpleName());
                            int state = Integer.parseInt(responseResult.c("State").toString());
                            String errorMsg = responseResult.d("ErrMsg");
                            String warn = responseResult.d("ErrLog");
                            boolean forceUpdate = Boolean.parseBoolean(responseResult.d("ForceUpdateStudentState"));
                            String lastSTStateId = responseResult.d("LastSTState_ID");
                            Cls_Result mainResult = new Cls_Result(state, errorMsg, warn, forceUpdate, lastSTStateId);
                            if (isForceUpdateNeeded) {
                                AppConfig.setForceUpdateStudentState(WebServiceClient.appContext, false, true);
                                AppConfig.setLastStateId(WebServiceClient.appContext, mainResult.lastSTStateId, true);
                            }
                            if (state == 0) {
                                if (params != null) {
                                    NameValue[] arrayOfNameValue = params;
                                    int i = 0;
                                    for (int len = params.length; i < len; i++) {
                                        NameValue nameValue = arrayOfNameValue[i];
                                        // output parameters are read back from the response
                                        if (nameValue.checked) {
                                            try {
                                                nameValue.value = response.c(nameValue.name);
                                            } catch (Exception ignore) { }
                                        }
                                    }
                                }
                                successCallback.onResponse(response, params);
                            } else {
                                Activity act = (Activity) WebServiceClient.appContext;
                                act.runOnUiThread(new ResultCallbackTask(this, response, errorMsg));
                            }
                            owner.retryPendingClicks();
                            return;
                        } catch (Exception ex) {
                            if (retryCount == owner.maxRetries) {
                                AppConfig.logError(null, "Error Requesting WS: " + (ex != null ? ex.getMessage() : ""));
                                // No answer came back, so the force-update flag cleared above is set again.
                                if (isForceUpdateNeeded) {
                                    AppConfig.setForceUpdateStudentState(WebServiceClient.appContext, true, true);
                                }
                                if (failCallback != null) {
                                    failCallback.onResponse(null, params);
                                } else if (!silent) {
                                    AlertHelper.showDialog(WebServiceClient.appContext, "خطا!", "خطا در برقراری ارتباط با سرور", DialogButtons.OK, null, null, null, MessageType.Error);
                                }
                                return;
                            }
                        }
                    }
                } else {
                    AppConfig.logError(null, "Error Connecting To Internet ");
                    if (failCallback != null) {
                        failCallback.onResponse(null, params);
                    } else if (!silent) {
                        AlertHelper.showDialog(WebServiceClient.appContext, "خطا!", "خطا در اتصال به اینترنت", DialogButtons.OK, null, null, null, MessageType.Error);
                    }
                }
            } catch(Exception exc){
                AppConfig.logError(null, "Error ReqFromWS: " + exc.getLocalizedMessage());
            }
    }
}
