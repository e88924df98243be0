/* Stand-in for the ads SDK's ad load callback used with y.a_2. */
package c.d.b.c.a.y;

public abstract class b_2 {
    /** Loaded: the ad object. */
    public void a(Object ad) {
    }

    /** The load failed. */
    public void a(c.d.b.c.a.l error) {
    }
}
