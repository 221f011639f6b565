/*
 * Runs on the UI thread when the server answers with a non-zero state. It passes the response to
 * the request's fail callback if one is set; otherwise it shows errorMessage in an error dialog
 * unless the request is silent.
 */
package com.mellavex.tools;

import org.ksoap2.serialization.SoapObject;

class ResultCallbackTask implements Runnable {
    final WebServiceTask parent;
    final SoapObject result;
    final String errorMessage;
    ResultCallbackTask(WebServiceTask parent, SoapObject result, String errorMessage) {
        this.parent = parent;
        this.result = result;
        this.errorMessage = errorMessage;
    }
    @Override
    public void run() {
        try {
            if (parent.failCallback != null) {
                parent.failCallback.onResponse(result, parent.params);
            } else if (!parent.silent) {
                AlertHelper.showDialog(WebServiceClient.appContext, 2131427410, errorMessage, DialogButtons.OK, null, null, null, MessageType.Error);
            }
        } catch (Exception e) {
            // This generic dialog appears even for silent requests whenever the callback or the
            // first dialog throws.
            AlertHelper.showDialog(WebServiceClient.appContext, "خطا!", 2131427342, DialogButtons.OK, null, null, null, MessageType.Error);
        }
    }
}
