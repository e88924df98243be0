/* Stand-in for AndroidX ViewCompat (short name b.i.l.r): elevation. */
package b.i.l;

import android.view.View;

public class r {

    /** Sets the view's elevation in pixels. */
    public static void a(View view, float elevation) {
        view.setElevation(elevation);
    }
}
