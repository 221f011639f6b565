// Stand-in for the support library's fragment manager, under the obfuscated name the app uses.
// Wraps android.app.FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class t {

    private final FragmentManager manager;

    public t(FragmentManager manager) {
        this.manager = manager;
    }

    public F beginTransaction() {
        return new F(manager.beginTransaction());
    }
}
