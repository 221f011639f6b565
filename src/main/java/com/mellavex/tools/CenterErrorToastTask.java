/*
 * Shows a short toast with a fixed error message through the shared appContext, so it must run on
 * the UI thread.
 */
package com.mellavex.tools;

import android.widget.Toast;

class CenterErrorToastTask implements Runnable {
    final WebServiceClient owner;
    CenterErrorToastTask(WebServiceClient owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        Toast.makeText(WebServiceClient.appContext, "خطا در مرکز", Toast.LENGTH_SHORT).show();
    }
}
