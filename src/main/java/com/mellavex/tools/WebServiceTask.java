/*
 * Performs one SOAP call to the online service with retries and routes the outcome to callbacks.
 * Each attempt builds a request holding a Cls_Result, a Cls_MetaData with device details,
 * credentials and a hash, and the caller's NameValue parameters, then parses the returned
 * Cls_Result. A State of 0 copies output values into params and calls successCallback. Any other
 * state posts a ResultCallbackTask to the UI thread. Exceptions trigger another attempt, up to
 * owner.maxRetries.
 */
package com.mellavex.tools;

import android.app.Activity;

import com.mellavex.models.Cls_MetaData;
import com.mellavex.models.Cls_Result;
import com.mellavex.models.NameValue;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

class WebServiceTask implements Runnable {
    final WebServiceClient owner;
    final String methodName;
    final NameValue[] params;
    final ResultCallback successCallback;
    final ResultCallback failCallback;
    /**
     * This only matters when failCallback is null, and then it suppresses the error dialog.
     */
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
            // Without connectivity no attempt is made, and the fail path in the else branch runs
            // at once.
            if(WebServiceClient.isInternetAvailable(WebServiceClient.appContext, methodName)) {
                boolean isForceUpdateNeeded = AppConfig.getForceUpdateStudentState(WebServiceClient.appContext);
                // The stored force-update flag is read once and cleared before sending, so it goes
                // out with this request; it is set back only if every attempt throws.
                if (isForceUpdateNeeded) {
                    AppConfig.setForceUpdateStudentState(WebServiceClient.appContext, false, true);
                }
                    // Attempts count from 1, so the last one equals maxRetries; with maxRetries of
                    // 0 or less nothing is sent and no callback fires. The request is rebuilt on
                    // every attempt.
                    for (int retryCount = 1; retryCount <= owner.maxRetries; retryCount++) {
                        AppConfig.logDebug(null, "ReqFromWs Retry No: " + retryCount);
                        try {
                            AppConfig.logDebug(null, "Sending Request To WS :");
                            AppConfig.logDebug(null, "Request Methode: " + methodName);
                            String noNamespace = "";
                            SoapObject request = new SoapObject(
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
                            // The hash input joins fixed strings with the IMEI field, user name
                            // and password in this order; changing any piece or the order changes
                            // hashKey.
                            String hashInputString = secureString + md_Cls.deviceImei + "243234sfsdg" + md_Cls.userName + "43rgf" + md_Cls.password;
                            md_Cls.hashKey = WebServiceClient.md5Hash(hashInputString);
                            md_Cls.verNumber = "1_" + AppConfig.getAppVersion(WebServiceClient.appContext);
                            // The outgoing result carries the stored force-update flag and last
                            // state id; its other values are fixed.
                            Cls_Result result = new Cls_Result(0, " ", " ", isForceUpdateNeeded, AppConfig.getLastStateId(WebServiceClient.appContext));
                            PropertyInfo metaDataWrapper = new PropertyInfo();
                            metaDataWrapper.setName("Cls_MetaData");
                            metaDataWrapper.setValue(md_Cls);
                            metaDataWrapper.setType(Cls_MetaData.class);
                            PropertyInfo resultWrapper = new PropertyInfo();
                            resultWrapper.setName("Cls_Result");
                            resultWrapper.setValue(result);
                            resultWrapper.setType(Cls_Result.class);
                            // ksoap2 writes properties in the order they are added, so Cls_Result
                            // comes before Cls_MetaData and both come before the caller's params.
                            request.addProperty(resultWrapper);
                            request.addProperty(metaDataWrapper);
                            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
                            // dotNet makes ksoap2 qualify elements the way ASMX services expect,
                            // and the mappings let the two model classes serialize as complex
                            // types.
                            envelope.dotNet = true;
                            envelope.addMapping("http://tempuri.org/", Cls_Result.class.getSimpleName(), Cls_Result.class);
                            envelope.addMapping("http://tempuri.org/", Cls_MetaData.class.getSimpleName(), Cls_MetaData.class);
                            // This registration is needed for float and double parameter values.
                            new MarshalFloat().register(envelope);
                            if (params != null) {
                                for (NameValue nameValue : params) {
                                    // array values are sent as a nested list of strings
                                    if (nameValue.selected) {
                                        SoapObject methodRequest = new SoapObject(
                                                "http://tempuri.org/",
                                                nameValue.name
                                        );
                                        // When selected is true, value must be an Object[]. For
                                        // example, name ids with {1, 2} becomes an ids element
                                        // holding two string children; any other type throws
                                        // ClassCastException and counts as a failed attempt.
                                        for (Object element : (Object[]) nameValue.value) {
                                            methodRequest.addProperty("string", element);
                                        }
                                        request.addSoapObject(methodRequest);
                                    } else {
                                        request.addProperty(nameValue.name, nameValue.value);
                                    }
                                }
                            }
                            envelope.setOutputSoapObject(request);
                            HttpTransportSE transport = new HttpTransportSE(AppConfig.baseUrl + "//OnlineService.asmx");
                            String soapAction = "http://tempuri.org/" + methodName;
                            transport.call(soapAction, envelope);
                            // A failed cast, a missing Cls_Result or State, or a non-numeric State
                            // all throw and are handled like a network error, so the request is
                            // sent again.
                            SoapObject response = (SoapObject) envelope.bodyIn;
                            SoapObject responseResult = (SoapObject) response.getProperty(Cls_Result.class.getSimpleName());
                            int state = Integer.parseInt(responseResult.getProperty("State").toString());
                            String errorMsg = responseResult.getPropertyAsString("ErrMsg");
                            String warn = responseResult.getPropertyAsString("ErrLog");
                            boolean forceUpdate = Boolean.parseBoolean(responseResult.getPropertyAsString("ForceUpdateStudentState"));
                            String lastSTStateId = responseResult.getPropertyAsString("LastSTState_ID");
                            Cls_Result mainResult = new Cls_Result(state, errorMsg, warn, forceUpdate, lastSTStateId);
                            // After any reply the flag stays cleared, and the server's
                            // LastSTState_ID is stored for the next request.
                            if (isForceUpdateNeeded) {
                                AppConfig.setForceUpdateStudentState(WebServiceClient.appContext, false, true);
                                AppConfig.setLastStateId(WebServiceClient.appContext, mainResult.lastSTStateId, true);
                            }
                            // For example, State 0 goes to successCallback, while State 2 posts
                            // ErrMsg to the UI thread through ResultCallbackTask.
                            if (state == 0) {
                                if (params != null) {
                                    for (NameValue nameValue : params) {
                                        // output parameters are read back from the response
                                        if (nameValue.checked) {
                                            try {
                                                // A missing property is ignored, so the parameter
                                                // keeps its input value.
                                                nameValue.value = response.getProperty(nameValue.name);
                                            } catch (Exception ignore) { }
                                        }
                                    }
                                }
                                // This is called directly on the thread running this task, unlike
                                // the error path. A null callback, or an exception thrown from it,
                                // is caught below and causes the request to be sent again.
                                successCallback.onResponse(response, params);
                            } else {
                                // appContext must be an Activity here; otherwise the cast throws
                                // and the attempt is retried.
                                Activity act = (Activity) WebServiceClient.appContext;
                                act.runOnUiThread(new ResultCallbackTask(this, response, errorMsg));
                            }
                            // This runs after any answer from the server, whatever its state, but
                            // never after the final failure or when offline.
                            owner.retryPendingClicks();
                            return;
                        } catch (Exception ex) {
                            // Errors before the last attempt are dropped; with maxRetries 3, only
                            // an exception on attempt 3 reaches the fail handling.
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
