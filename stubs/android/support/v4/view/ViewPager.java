// Stand-in for the support library's ViewPager, which is not served here; usable in layout XML. A
// FrameLayout that shows one page at a time: the adapter (android.support.v13.app.
// FragmentPagerAdapter) puts the current page's fragment into it through a fragment transaction.
// A horizontal fling moves to the next or previous page, and the page change listener
// (ViewPager.OnPageChangeListener) is told whenever the current page changes.
package android.support.v4.view;

import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    /** Told when the pager's page changes. */
    public interface OnPageChangeListener {

        /** The pager scrolled; position is the first visible page. */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** A new page became the current one. */
        void onPageSelected(int position);

        /** Scroll state changed: 0 idle, 1 dragging, 2 settling. */
        void onPageScrollStateChanged(int state);
    }

    private FragmentPagerAdapter adapter;
    private OnPageChangeListener listener;
    private int current;
    private int shown = -1;
    private boolean showPending;
    private int flingTo = -1;
    private final GestureDetector swipe;

    private final Runnable showCurrent = new Runnable() {
        @Override
        public void run() {
            showPending = false;
            if (adapter != null && current != shown && current < adapter.getCount()) {
                shown = current;
                adapter.showPage(ViewPager.this, current);
            }
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fragments are placed into a container by id.
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (adapter != null && Math.abs(vx) > 2 * Math.abs(vy)) {
                    // A mostly horizontal fling jumps straight to the neighbour page without
                    // following the finger. The library's ViewPager drags and animates the page
                    // and also builds the offscreen neighbours.
                    int target = vx < 0 ? current + 1 : current - 1;
                    if (target >= 0 && target < adapter.getCount()) {
                        flingTo = target;
                    }
                }
                return false;
            }
        });
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        shown = -1;
        if (adapter != null) {
            current = Math.max(0, Math.min(current, adapter.getCount() - 1));
        }
        scheduleShow();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter != null) {
            item = Math.min(item, adapter.getCount() - 1);
        }
        item = Math.max(0, item);
        boolean changed = item != current;
        current = item;
        scheduleShow();
        if (changed && listener != null) {
            // This pager never calls onPageScrollStateChanged and sends onPageScrolled once per
            // change. The library reports dragging, settling and idle, and many offsets while the
            // page moves.
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    // Several quick changes (e.g. while the activity is created) end up as one transaction.
    private void scheduleShow() {
        if (adapter != null && !showPending) {
            showPending = true;
            post(showCurrent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        swipe.onTouchEvent(ev);
        if (flingTo >= 0) {
            int target = flingTo;
            flingTo = -1;
            // The gesture was a page swipe: the page's views see it as cancelled.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            setCurrentItem(target);
            return true;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Keep receiving the gesture even over parts of the page that ignore touches.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
