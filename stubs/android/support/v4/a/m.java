// Stand-in for the support library's local broadcast manager, under the obfuscated name the app
// uses. The app registers no receivers through it, so a(Intent) hands the intent on to the
// application context's sendBroadcast, limited to this app's own package.
package android.support.v4.a;

import android.content.Context;
import android.content.Intent;

public class m {

    private static m instance;
    private final Context context;

    private m(Context context) {
        this.context = context;
    }

    public static synchronized m a(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new m(app != null ? app : context);
        }
        return instance;
    }

    /** Sends the broadcast to this app's receivers; true once sent. */
    public boolean a(Intent intent) {
        Intent local = new Intent(intent);
        local.setPackage(context.getPackageName());
        context.sendBroadcast(local);
        return true;
    }
}
