// Stand-in for the support library's action bar tab listener, under the obfuscated name the app
// uses. d.a(e) hands it on to android.app.ActionBar.TabListener.
package android.support.v7.app;

import android.support.v4.app.F;

public interface e {

    /** The tab was selected. */
    void a(d tab, F transaction);

    /** The tab was unselected. */
    void b(d tab, F transaction);

    /** The already selected tab was selected again. */
    void c(d tab, F transaction);
}
