/* Stand-in for the ads SDK's rewarded ad load callback. */
package c.d.b.c.a.d0;

public abstract class c_2 {
    /** Loaded: the ad object. */
    public void a(Object ad) {
    }

    /** The load failed. */
    public void a(c.d.b.c.a.l error) {
    }
}
