// Stand-in for Google Analytics' EasyTracker (the library is not served here). It sends nothing:
// it only logs each screen's start and stop (android.util.Log).
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

    private static final String TAG = "Tracker";
    private static EasyTracker instance;

    private EasyTracker() {
    }

    /** The single tracker; the context is not needed. */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    /** A screen started. */
    public void activityStart(Activity activity) {
        Log.i(TAG, "start " + name(activity));
    }

    /** A screen stopped. */
    public void activityStop(Activity activity) {
        Log.i(TAG, "stop " + name(activity));
    }

    private static String name(Activity activity) {
        return activity == null ? "(no activity)" : activity.getClass().getName();
    }
}
