/* Stand-in for AndroidX LinearLayoutManager: tells its RecyclerView to lay items out in one line,
 * horizontal or vertical, optionally in reverse order; getPosition gives an item's position and
 * startSmoothScroll runs a LinearSmoothScroller. The paddings it reports are the ones the layout
 * uses, so a subclass may override them. */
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

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    /** Adapter position of an item view, -1 if it is none. */
    public int getPosition(View view) {
        return recyclerView.getChildAdapterPosition(view);
    }

    /** Scrolls until the scroller's target item is centred, at the scroller's speed. */
    public void startSmoothScroll(LinearSmoothScroller scroller) {
        recyclerView.smoothScroll(scroller.mTargetPosition,
                scroller.calculateSpeedPerPixel(recyclerView.getResources().getDisplayMetrics()));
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
