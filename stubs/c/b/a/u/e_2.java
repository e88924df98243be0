/* Stand-in for an image loader's RequestListener (short name c.b.a.u.e_2). */
package c.b.a.u;

public interface e_2 {
    /** Told on the main thread when a load ends: the resource, or null when it failed. */
    void a(Object resource);
}
