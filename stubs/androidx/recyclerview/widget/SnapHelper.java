/* Stand-in for AndroidX SnapHelper: once attached to a list, each time a drag ends it smoothly
 * scrolls the view that findSnapView finds to the list's centre. */
package androidx.recyclerview.widget;

import android.view.View;

public abstract class SnapHelper {

    RecyclerView recyclerView;
    boolean dragged;

    /** The view to snap to, or null. */
    public abstract View findSnapView(LinearLayoutManager layoutManager);

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) dragged = true;
                else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged) {
                    dragged = false;
                    snap();
                }
            }
        });
    }

    void snap() {
        LinearLayoutManager lm = recyclerView.getLayoutManager();
        View view = findSnapView(lm);
        int d = view == null ? 0 : offset(view, lm);
        if (d == 0) return;
        boolean hor = lm.getOrientation() == LinearLayoutManager.HORIZONTAL;
        recyclerView.smoothScrollBy(hor ? d : 0, hor ? 0 : d);
    }

    /** How far the view's centre lies past the centre of the list (between the layout's paddings), on screen. */
    int offset(View v, LinearLayoutManager lm) {
        RecyclerView rv = recyclerView;
        if (lm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            int centre = lm.getPaddingLeft() + (rv.getWidth() - lm.getPaddingLeft() - lm.getPaddingRight()) / 2;
            return (v.getLeft() + v.getRight()) / 2 - rv.getScrollX() - centre;
        }
        int centre = lm.getPaddingTop() + (rv.getHeight() - lm.getPaddingTop() - lm.getPaddingBottom()) / 2;
        return (v.getTop() + v.getBottom()) / 2 - rv.getScrollY() - centre;
    }
}
