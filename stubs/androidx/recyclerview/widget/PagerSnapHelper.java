/* Stand-in for AndroidX PagerSnapHelper: snaps to the item nearest the centre. */
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper extends SnapHelper {

    /** The attached list's child whose centre is nearest the list's centre. */
    @Override
    public View findSnapView(LinearLayoutManager layoutManager) {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int distance = Math.abs(offset(child, layoutManager));
            if (distance < bestDistance) {
                best = child;
                bestDistance = distance;
            }
        }
        return best;
    }
}
