// Stand-in for the support library's fragment pager adapter (over android.app.Fragment), which is
// not served here: subclasses give getItem(int) the page's fragment and getCount() the page count;
// ViewPager asks it to show a page, which replaces the pager's content with that page's fragment
// through the fragment manager given to the constructor.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    /** getItemPosition result: the page keeps its position. */
    public static final int POSITION_UNCHANGED = -1;
    /** getItemPosition result: the page is gone. */
    public static final int POSITION_NONE = -2;

    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment for the page at this position. */
    public abstract Fragment getItem(int position);

    /** The number of pages. */
    public abstract int getCount();

    /** Position of a page object after a data change; see the constants above. */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /** Puts the page's fragment into the container, replacing the previous page. */
    public void showPage(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (fragment != null) {
            // Here getItem runs and the previous fragment is replaced on every page shown. The
            // library's FragmentPagerAdapter instead detaches pages it leaves and reattaches them
            // by tag.
            fragmentManager.beginTransaction()
                    .replace(container.getId(), fragment)
                    .commitAllowingStateLoss();
        }
    }
}
