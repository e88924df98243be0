/* Stand-in for Material MaterialCardView: a FrameLayout on a rounded background (white unless the
 * layout gives one) that clips its content to the rounded outline. */
package com.google.android.material.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setCardBackgroundColor(Color.WHITE);
        setClipToOutline(true);
    }

    /** Fills the card's shape (4 dp corners) with the colour. */
    public void setCardBackgroundColor(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        shape.setColor(color);
        setBackground(shape);
    }
}
