/*
 * Success handler for a click-count upload. It ignores the response and params, clears the
 * pending-clicks flag and the tblClickCount rows, and records a per-user send time in preferences.
 */
package com.mellavex.tools;

import java.util.Calendar;

import com.mellavex.models.NameValue;
import org.ksoap2.serialization.SoapObject;

class ClickCountReset implements ResultCallback {
    final WebServiceClient owner;
    ClickCountReset(WebServiceClient owner) {
        this.owner = owner;
    }
    @Override
    public void onResponse(SoapObject response, NameValue[] params) {
        AppConfig.hasPendingClicks = false;
        AppConfig.getDatabase().delete("tblClickCount", "");
        // remember today's date (at midnight) as the last send time
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        // Saved as Date.toString() text, so every send on one day writes the identical value.
        String currentTime = cal.getTime().toString();
        String appointmentKey = "LASTSENDCLICKCOUNT" + AppConfig.getUserName(WebServiceClient.appContext);
        Preferences.put(WebServiceClient.appContext, appointmentKey, currentTime);
    }
}
