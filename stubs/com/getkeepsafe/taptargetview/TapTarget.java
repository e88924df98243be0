/* Stand-in for the tap-target library's TapTarget: a view with a title and a description. */
package com.getkeepsafe.taptargetview;

import android.view.View;

public class TapTarget {

    public final View view;
    public final String title;
    public final String description;
    /** Circle radius in dp. */
    public int radius = 44;

    public TapTarget(View view, String title, String description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, String title, String description) {
        return new TapTarget(view, title, description);
    }

    /** Sets the circle radius in dp. */
    public TapTarget targetRadius(int radiusDp) {
        radius = radiusDp;
        return this;
    }
}
