/* Stand-in for an image loader's DownsampleStrategy (short name c.b.a.q.o.b.j): how a picture fits a size. */
package c.b.a.q.o.b;

public final class j {
}
