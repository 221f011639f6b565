// Stand-in for the analytics tracker, under the obfuscated name the app uses. It sends nothing:
// it only logs each screen's start and stop (android.util.Log).
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class p {

    private static final String TAG = "Tracker";
    private static p instance;

    private p() {
    }

    /** The single tracker; the context is not needed. */
    public static synchronized p a(Context context) {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }

    /** A screen started. */
    public void a(Activity activity) {
        Log.i(TAG, "start " + name(activity));
    }

    /** A screen stopped. */
    public void b(Activity activity) {
        Log.i(TAG, "stop " + name(activity));
    }

    private static String name(Activity activity) {
        return activity == null ? "(no activity)" : activity.getClass().getName();
    }
}
