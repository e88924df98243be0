/* Stand-in for AndroidX LinearSmoothScroller (short name b.s.d.l): a request to scroll smoothly
 * until item `a` is centred; LinearLayoutManager.startSmoothScroll runs it, and the list's scroll
 * listeners hear SCROLL_STATE_IDLE when it ends. */
package b.s.d;

import android.content.Context;
import android.util.DisplayMetrics;

public class l {

    /** Adapter position to scroll to. */
    public int a = -1;

    public l(Context context) {
    }

    /** Milliseconds per pixel scrolled: 25 ms per inch unless overridden. */
    public float a(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
