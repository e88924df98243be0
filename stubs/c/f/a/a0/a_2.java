/* Stand-in for the camera view library's aspect ratio (short name c.f.a.a0.a_2): x:y. */
package c.f.a.a0;

public class a_2 {

    public final int x;
    public final int y;

    public a_2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
