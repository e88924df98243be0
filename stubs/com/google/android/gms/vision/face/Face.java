/* Stand-in for the vision service's Face: a found face's box in frame pixels and its in-plane angle
   in degrees. */
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Face {

    public final PointF position;
    public final float width;
    public final float height;
    /** In-plane angle, degrees. */
    public final float eulerZ;

    public Face(PointF position, float width, float height, float angle) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.eulerZ = angle;
    }

    /** The box's top-left corner. */
    public PointF getPosition() {
        return position;
    }
}
