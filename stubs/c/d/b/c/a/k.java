/* Stand-in for the ads SDK's full-screen content callback: events of a shown ad. */
package c.d.b.c.a;

public abstract class k {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void a(a_2 error) {
    }

    /** The ad was shown. */
    public void b() {
    }
}
