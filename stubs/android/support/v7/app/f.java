// Stand-in for the support library's activity base (v7 app compat activity), under the obfuscated
// name the app uses. It is a plain android.app.Activity: g() hands on to the platform action bar,
// f() to the platform fragment manager.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.t;

public class f extends Activity {

    private ActionBar actionBar;
    private t fragmentManager;

    /** The action bar, or null when the window has none (e.g. a NoActionBar theme). */
    public ActionBar g() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBar == null || actionBar.bar != bar) {
            actionBar = new ActionBar(bar);
        }
        return actionBar;
    }

    /** The fragment manager of this activity. */
    public t f() {
        if (fragmentManager == null) {
            fragmentManager = new t(getFragmentManager());
        }
        return fragmentManager;
    }
}
