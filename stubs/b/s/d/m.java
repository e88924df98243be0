/* Stand-in for AndroidX PagerSnapHelper (short name b.s.d.m): snaps to the item nearest the centre. */
package b.s.d;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class m extends t {

    /** The attached list's child whose centre is nearest the list's centre. */
    @Override
    public View a(LinearLayoutManager layoutManager) {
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
