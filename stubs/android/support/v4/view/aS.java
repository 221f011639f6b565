// Stand-in for the support library's ViewPager page change listener, under the obfuscated name the
// app uses. ViewPager calls it when its page changes.
package android.support.v4.view;

public interface aS {

    /** The pager scrolled; position is the first visible page. */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** A new page became the current one. */
    void a(int position);

    /** Scroll state changed: 0 idle, 1 dragging, 2 settling. */
    void b(int state);
}
