// Stand-in for the support library's fragment transaction, under the obfuscated name the app uses.
// Wraps android.app.FragmentTransaction (which may be null, as the platform passes for tab
// callbacks in edit mode). The app only receives it; the pager uses replace and commit.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class F {

    private final FragmentTransaction transaction;

    public F(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces whatever fragments the container holds with this one. */
    public F replace(int containerViewId, Fragment fragment) {
        if (transaction != null) {
            transaction.replace(containerViewId, fragment);
        }
        return this;
    }

    /** Commits even after the activity saved its state (a lost page is simply rebuilt). */
    public void commitAllowingStateLoss() {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
        }
    }
}
