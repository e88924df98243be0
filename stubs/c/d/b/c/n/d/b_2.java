/* Stand-in for the face detection service's face (short name c.d.b.c.n.d.b_2): a found face's box in
   frame pixels and its in-plane angle in degrees. */
package c.d.b.c.n.d;

import android.graphics.PointF;

public class b_2 {

    public final PointF position;
    /** Width. */
    public final float c;
    /** Height. */
    public final float d;
    /** In-plane angle, degrees. */
    public final float f;

    public b_2(PointF position, float width, float height, float angle) {
        this.position = position;
        this.c = width;
        this.d = height;
        this.f = angle;
    }

    /** The box's top-left corner. */
    public PointF a() {
        return position;
    }
}
