/* Stand-in for the tap-target library's target (short name c.c.a.c_2): a view with a title and a description. */
package c.c.a;

import android.view.View;

public class c_2 {

    public final View view;
    public final String title;
    public final String description;
    /** Circle radius in dp. */
    public int radius = 44;

    public c_2(View view, String title, String description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static c_2 a(View view, String title, String description) {
        return new c_2(view, title, description);
    }

    /** Sets the circle radius in dp. */
    public c_2 a(int radiusDp) {
        radius = radiusDp;
        return this;
    }
}
