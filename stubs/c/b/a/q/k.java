/* Stand-in for an image loader's Transformation (short name c.b.a.q.k). */
package c.b.a.q;

public interface k<T> {
}
