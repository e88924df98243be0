/* Stand-in for AndroidX ViewCompat: elevation. */
package androidx.core.view;

import android.view.View;

public class ViewCompat {

    /** Sets the view's elevation in pixels. */
    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
