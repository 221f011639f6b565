// Stand-in for the support library's action bar, the type f.g() returns (the app never names it).
// Hands every call on to the platform's android.app.ActionBar; tabs are android.app.ActionBar.Tab
// wrapped in d.
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ActionBar {

    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Show or hide the home/logo area. */
    public void a(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    /** Show or hide the title. */
    public void b(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    /** Show or hide the custom view set with a(View). */
    public void c(boolean showCustom) {
        bar.setDisplayShowCustomEnabled(showCustom);
    }

    /** Navigation mode: 0 standard, 1 list, 2 tabs (same values as the platform). */
    public void b(int mode) {
        bar.setNavigationMode(mode);
    }

    /** Background of the main bar. */
    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    /** Background of the stacked bar (where tabs go when they don't fit in the main bar). */
    public void b(Drawable background) {
        bar.setStackedBackgroundDrawable(background);
    }

    public void a(View customView) {
        bar.setCustomView(customView);
    }

    public void d() {
        bar.show();
    }

    public void e() {
        bar.hide();
    }

    /** A new tab; it still needs a(d) to be added. */
    public d b() {
        return new d(bar.newTab());
    }

    /** Adds the tab at the end; the first tab added is selected at once. */
    public void a(d tab) {
        bar.addTab(tab.tab);
    }

    /** Selects the tab at this position (tab navigation mode). */
    public void a(int position) {
        bar.setSelectedNavigationItem(position);
    }

    /** The selected tab, or null. */
    public d c() {
        android.app.ActionBar.Tab tab = bar.getSelectedTab();
        return tab == null ? null : d.of(tab);
    }
}
