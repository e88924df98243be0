/* Stand-in for AndroidX LinearLayoutManager: tells its RecyclerView to lay items out in one line,
 * horizontal or vertical (`o(int)`), optionally in reverse order; `m(View)` gives an item's position
 * and `startSmoothScroll` runs a smooth scroller (b.s.d.l). The paddings it reports are the ones the
 * layout uses, so a subclass may override them. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation;
    final boolean reverse;
    /** Items side by side across the scrolling axis (more than 1 for a grid). */
    int spans = 1;
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }

    /** Sets the orientation. */
    public void o(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    /** Adapter position of an item view, -1 if it is none. */
    public int m(View view) {
        return recyclerView.getChildAdapterPosition(view);
    }

    /** Scrolls until item `scroller.a` is centred, at the scroller's speed. */
    public void startSmoothScroll(b.s.d.l scroller) {
        recyclerView.smoothScroll(scroller.a, scroller.a(recyclerView.getResources().getDisplayMetrics()));
    }

    public int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public int getPaddingTop() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }

    public int getPaddingBottom() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }
}
