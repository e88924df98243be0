/* Stand-in for an image loader's Key (short name c.b.a.q.f): a signature that tells loads apart. */
package c.b.a.q;

public interface f {
}
