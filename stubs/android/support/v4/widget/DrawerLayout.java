// Stand-in for the support library's DrawerLayout, which is not served here; usable in layout XML.
// A FrameLayout whose drawer children (those with a left/right/start/end layout_gravity) start
// hidden; openDrawer shows a drawer, closeDrawer hides it and isDrawerOpen tells whether it is
// shown. No sliding animation.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (isDrawer(child)) {
                child.setVisibility(GONE);
            }
        }
    }

    private static boolean isDrawer(View child) {
        if (!(child.getLayoutParams() instanceof LayoutParams)) {
            return false;
        }
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY
                && (horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT);
    }

    /** Opens (shows) the drawer, drawn above the content. */
    public void openDrawer(View drawer) {
        // Any view is shown here. The library's DrawerLayout throws IllegalArgumentException for a
        // view that is not a drawer child, and slides the drawer in over dimmed content.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    /** Closes (hides) the drawer. */
    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
    }

    /** Whether the drawer is open (shown). */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }
}
