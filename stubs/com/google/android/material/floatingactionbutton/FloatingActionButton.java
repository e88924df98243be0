/* Stand-in for Material FloatingActionButton: an ImageButton; `b()` hides it (GONE), `f()` shows it. */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the button. */
    public void b() {
        setVisibility(GONE);
    }

    /** Shows the button. */
    public void f() {
        setVisibility(VISIBLE);
    }
}
