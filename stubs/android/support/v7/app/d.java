// Stand-in for the support library's action bar tab, under the obfuscated name the app uses.
// Wraps the platform's android.app.ActionBar.Tab (the wrapper is kept in the tab's tag).
package android.support.v7.app;

import android.app.FragmentTransaction;
import android.support.v4.app.F;

public class d {

    final android.app.ActionBar.Tab tab;

    d(android.app.ActionBar.Tab tab) {
        this.tab = tab;
        tab.setTag(this);
    }

    static d of(android.app.ActionBar.Tab tab) {
        Object tag = tab.getTag();
        return tag instanceof d ? (d) tag : new d(tab);
    }

    /** Position of the tab in the bar, or -1 when not added. */
    public int a() {
        return tab.getPosition();
    }

    /** Sets the tab's text from a string resource. */
    public d a(int textResId) {
        tab.setText(textResId);
        return this;
    }

    /** Sets the listener told when this tab is selected, unselected or reselected. */
    public d a(final e listener) {
        tab.setTabListener(new android.app.ActionBar.TabListener() {
            @Override
            public void onTabSelected(android.app.ActionBar.Tab t, FragmentTransaction ft) {
                listener.a(of(t), new F(ft));
            }

            @Override
            public void onTabUnselected(android.app.ActionBar.Tab t, FragmentTransaction ft) {
                listener.b(of(t), new F(ft));
            }

            @Override
            public void onTabReselected(android.app.ActionBar.Tab t, FragmentTransaction ft) {
                listener.c(of(t), new F(ft));
            }
        });
        return this;
    }
}
