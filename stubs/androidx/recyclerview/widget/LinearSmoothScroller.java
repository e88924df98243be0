/* Stand-in for AndroidX LinearSmoothScroller: a request to scroll smoothly until item
 * mTargetPosition is centred; LinearLayoutManager.startSmoothScroll runs it, and the list's scroll
 * listeners hear SCROLL_STATE_IDLE when it ends. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class LinearSmoothScroller {

    /** Adapter position to scroll to. */
    public int mTargetPosition = -1;

    public LinearSmoothScroller(Context context) {
    }

    /** Milliseconds per pixel scrolled: 25 ms per inch unless overridden. */
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
