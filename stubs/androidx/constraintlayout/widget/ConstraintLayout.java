/* Stand-in for AndroidX ConstraintLayout: a plain container (FrameLayout); constraints are not
 * applied, children are placed by FrameLayout rules (gravity, margins). */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
