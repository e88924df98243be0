/* Stand-in for the camera view library's size (short name c.f.a.a0.b_2): width x height in pixels. */
package c.f.a.a0;

public class b_2 {

    public final int width;
    public final int height;

    public b_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
