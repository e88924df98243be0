/* Stand-in for AndroidX RecyclerView. It creates and binds one holder per item, in order (no
 * recycling), and lays them out in lines or a grid as its LinearLayoutManager says, with item
 * decoration offsets. The content scrolls by scrollTo/scrollBy, touch drag and smooth scrolls;
 * listeners hear each scroll state change. */
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Holds every item view at once, lays it out from the layout manager's orientation, spans and
 * paddings, and scrolls by moving the view's own scroll position, with clamping against the
 * measured content length. onLayout, touch drags and animated scrolls all feed scrollTo, and the
 * state changes they cause reach the scroll listeners through setScrollState.
 */
public class RecyclerView extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Adapter: creates and binds the holders of its items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView host;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebinds every item (and creates the ones that are new or changed type). */
        public final void notifyDataSetChanged() {
            // Rebinds at once, inside the call, unlike AndroidX, where notifyDataSetChanged only
            // marks the data as changed and binding waits for the next layout pass.
            if (host != null) host.populate();
        }
    }

    /** View holder: the item view and its view type. */
    public abstract static class ViewHolder {
        public final View itemView;
        int itemViewType = -1;
        final Rect decor = new Rect();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Item decoration: getItemOffsets sets the space to leave around an item. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    /** Layout state handed to decorations. */
    public static class State {
    }

    /** Scroll listener: hears each scroll state change. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    Adapter adapter;
    LinearLayoutManager layout;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    final ArrayList<OnScrollListener> listeners = new ArrayList<>();
    final State state = new State();
    int scrollState = SCROLL_STATE_IDLE;
    int pendingPosition = -1;
    int contentMain;
    int lineSize;
    ValueAnimator scroller;
    final int touchSlop;
    float downPos, lastPos;
    boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.host = null;
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.host = this;
            populate();
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layout = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        listeners.add(listener);
    }

    /** Flinging is not modelled; the listener is accepted and ignored. */
    public void setOnFlingListener(Object listener) {
    }

    /** At the next layout, scrolls so that the item starts right after the start padding. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** The item's position, or -1 when the view is no item view. */
    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++) {
            if (holders.get(i) != null && holders.get(i).itemView == child) return i;
        }
        return -1;
    }

    /** Smoothly scrolls the content by the distance along the layout's axis. */
    public void smoothScrollBy(int dx, int dy) {
        animateTo(mainScroll() + (horizontal() ? dx : dy), 25f / getResources().getDisplayMetrics().densityDpi);
    }

    /** Brings holders in line with the adapter: keeps each one whose type is unchanged, binds all. */
    @SuppressWarnings("unchecked")
    void populate() {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.itemViewType != type) {
                if (holder != null) removeView(holder.itemView);
                holder = adapter.onCreateViewHolder(this, type);
                if (holder != null) {
                    holder.itemViewType = type;
                    addView(holder.itemView);
                }
                if (i < holders.size()) holders.set(i, holder);
                else holders.add(holder);
            }
            if (holder != null) adapter.onBindViewHolder(holder, i);
        }
        while (holders.size() > count) {
            ViewHolder gone = holders.remove(holders.size() - 1);
            if (gone != null) removeView(gone.itemView);
        }
        requestLayout();
        invalidate();
    }

    boolean horizontal() {
        return layout != null && layout.orientation == LinearLayoutManager.HORIZONTAL;
    }

    int mainScroll() {
        return horizontal() ? getScrollX() : getScrollY();
    }

    int clamp(int position) {
        int max = contentMain - (horizontal() ? getWidth() : getHeight());
        return Math.max(0, Math.min(position, max));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps the target and scrolls the view itself, unlike AndroidX RecyclerView, which does
        // not support scrolling to an absolute position and leaves scrollTo without effect; the
        // coordinate off the layout's axis is dropped, so callers pass the same value twice.
        if (layout == null) super.scrollTo(x, y);
        else if (horizontal()) super.scrollTo(clamp(x), 0);
        else super.scrollTo(0, clamp(y));
    }

    /** Main-axis position of the layout's centre, between the layout manager's paddings. */
    int centre() {
        return horizontal()
                ? layout.getPaddingLeft() + (getWidth() - layout.getPaddingLeft() - layout.getPaddingRight()) / 2
                : layout.getPaddingTop() + (getHeight() - layout.getPaddingTop() - layout.getPaddingBottom()) / 2;
    }

    /** Smooth scroll that centres the item, at msPerPx milliseconds per pixel; ends idle. */
    void smoothScroll(int position, float msPerPx) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        View v = holder.itemView;
        int mid = horizontal() ? (v.getLeft() + v.getRight()) / 2 : (v.getTop() + v.getBottom()) / 2;
        animateTo(mid - centre(), msPerPx);
    }

    void animateTo(int target, float msPerPx) {
        if (scroller != null) scroller.cancel();
        int from = mainScroll();
        target = clamp(target);
        final ValueAnimator animator = ValueAnimator.ofInt(from, target);
        animator.setDuration((long) (Math.abs(target - from) * msPerPx));
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), (Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (cancelled) return;
                scroller = null;
                setScrollState(SCROLL_STATE_IDLE);
            }
        });
        scroller = animator;
        setScrollState(SCROLL_STATE_SETTLING);
        animator.start();
    }

    void setScrollState(int newState) {
        if (newState == scrollState) return;
        scrollState = newState;
        for (OnScrollListener listener : new ArrayList<>(listeners)) {
            // A listener that changed the state again (a snap) ends this round: later ones hear the new state.
            if (scrollState != newState) break;
            listener.onScrollStateChanged(this, newState);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        boolean hor = horizontal();
        int padMain = hor ? layout.getPaddingLeft() + layout.getPaddingRight() : layout.getPaddingTop() + layout.getPaddingBottom();
        int padCross = hor ? layout.getPaddingTop() + layout.getPaddingBottom() : layout.getPaddingLeft() + layout.getPaddingRight();
        int mainSpec = hor ? widthSpec : heightSpec, crossSpec = hor ? heightSpec : widthSpec;
        lineSize = (MeasureSpec.getSize(crossSpec) - padCross) / layout.spans;
        Rect offsets = new Rect();
        for (ViewHolder holder : holders) {
            if (holder == null) continue;
            View v = holder.itemView;
            Rect d = holder.decor;
            d.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, v, this, state);
                d.set(d.left + offsets.left, d.top + offsets.top, d.right + offsets.right, d.bottom + offsets.bottom);
            }
            LayoutParams lp = v.getLayoutParams();
            int lpMain = hor ? lp.width : lp.height, lpCross = hor ? lp.height : lp.width;
            int dMain = hor ? d.left + d.right : d.top + d.bottom, dCross = hor ? d.top + d.bottom : d.left + d.right;
            // Along the scrolling axis a wrap_content item may be as long as it likes.
            int m = lpMain == LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : getChildMeasureSpec(mainSpec, padMain + dMain, lpMain);
            int c = layout.spans > 1 ? MeasureSpec.makeMeasureSpec(Math.max(0, lineSize - dCross), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(crossSpec, padCross + dCross, lpCross);
            if (hor) v.measure(m, c);
            else v.measure(c, m);
        }
        int[] size = place(false);
        setMeasuredDimension(resolveSize(hor ? size[0] : size[1], widthSpec), resolveSize(hor ? size[1] : size[0], heightSpec));
    }

    /** Walks the items in lines of `spans`; lays them out when apply. Returns content {main, cross} extents. */
    int[] place(boolean apply) {
        boolean hor = horizontal();
        int pos = hor ? layout.getPaddingLeft() : layout.getPaddingTop();
        int crossStart = hor ? layout.getPaddingTop() : layout.getPaddingLeft();
        int line = 0, cross = 0, col = 0, count = holders.size();
        for (int k = 0; k < count; k++) {
            ViewHolder holder = holders.get(layout.reverse ? count - 1 - k : k);
            if (holder == null) continue;
            View v = holder.itemView;
            Rect d = holder.decor;
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            int c = crossStart + col * lineSize;
            int left = (hor ? pos : c) + d.left, top = (hor ? c : pos) + d.top;
            if (apply) v.layout(left, top, left + w, top + h);
            line = Math.max(line, hor ? w + d.left + d.right : h + d.top + d.bottom);
            cross = Math.max(cross, col * lineSize + (hor ? h + d.top + d.bottom : w + d.left + d.right));
            if (++col == layout.spans) {
                pos += line;
                line = 0;
                col = 0;
            }
        }
        pos += line + (hor ? layout.getPaddingRight() : layout.getPaddingBottom());
        return new int[]{pos, cross + crossStart + (hor ? layout.getPaddingBottom() : layout.getPaddingRight())};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) return;
        contentMain = place(true)[0];
        ViewHolder holder = findViewHolderForAdapterPosition(pendingPosition);
        int target = mainScroll();
        if (holder != null) {
            boolean hor = horizontal();
            target = hor ? holder.itemView.getLeft() - holder.decor.left - layout.getPaddingLeft()
                    : holder.itemView.getTop() - holder.decor.top - layout.getPaddingTop();
            pendingPosition = -1;
        }
        scrollTo(target, target);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        // Claims every event, even with no layout manager, unlike AndroidX, which returns false
        // from onTouchEvent when no layout manager is set.
        return true;
    }

    /** Touch drag along the layout's axis: DRAGGING past the touch slop, IDLE on release. */
    boolean drag(MotionEvent event) {
        if (layout == null) return false;
        float p = horizontal() ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = lastPos = p;
                if (scroller != null) {
                    // A touch stops a running smooth scroll and takes over.
                    scroller.cancel();
                    scroller = null;
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(p - downPos) > touchSlop) {
                    dragging = true;
                    lastPos = p;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    int delta = Math.round(lastPos - p);
                    scrollTo(mainScroll() + delta, mainScroll() + delta);
                    lastPos -= delta;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Release goes straight to idle with no fling, unlike AndroidX, which can
                    // fling with the release velocity and settle first.
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
        }
        return dragging;
    }
}
