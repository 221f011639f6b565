// Stand-in for the support library's fragment pager adapter, under the obfuscated name the app
// uses. Subclasses give a(int) the page's fragment and b() the page count; ViewPager asks it to
// show a page, which replaces the pager's content with that page's fragment through the
// fragment manager given to the constructor.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class B {

    /** a(Object) result: the page keeps its position. */
    public static final int POSITION_UNCHANGED = -1;
    /** a(Object) result: the page is gone. */
    public static final int POSITION_NONE = -2;

    private final t fragmentManager;

    public B(t fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment for the page at this position. */
    public abstract Fragment a(int position);

    /** The number of pages. */
    public abstract int b();

    /** Position of a page object after a data change; see the constants above. */
    public int a(Object object) {
        return POSITION_UNCHANGED;
    }

    /** Puts the page's fragment into the container, replacing the previous page. */
    public void showPage(ViewGroup container, int position) {
        Fragment fragment = a(position);
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .replace(container.getId(), fragment)
                    .commitAllowingStateLoss();
        }
    }
}
