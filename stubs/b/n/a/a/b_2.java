/* Stand-in for AndroidX FastOutSlowInInterpolator (short name b.n.a.a.b_2): the standard
 * accelerate-then-decelerate cubic curve with control points (0.4, 0) and (0.2, 1). */
package b.n.a.a;

import android.view.animation.PathInterpolator;

public class b_2 extends PathInterpolator {

    public b_2() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
