// Stand-in for the support library's local broadcast manager, which is not served here. The app
// registers no receivers through it, so sendBroadcast(Intent) hands the intent on to the
// application context's sendBroadcast, limited to this app's own package.
package android.support.v4.content;

import android.content.Context;
import android.content.Intent;

public class LocalBroadcastManager {

    private static LocalBroadcastManager instance;
    private final Context context;

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new LocalBroadcastManager(app != null ? app : context);
        }
        return instance;
    }

    /** Sends the broadcast to this app's receivers; true once sent. */
    public boolean sendBroadcast(Intent intent) {
        Intent local = new Intent(intent);
        local.setPackage(context.getPackageName());
        context.sendBroadcast(local);
        // This always returns true, while the library's version returns true only when a
        // registered receiver matched the intent.
        return true;
    }
}
