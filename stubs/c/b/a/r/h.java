/* Stand-in for an image loader's Lifecycle (short name c.b.a.r.h) that a request manager follows. */
package c.b.a.r;

public class h {
}
