/* Stand-in for an image loader's Option (short name c.b.a.q.g): a named load option. */
package c.b.a.q;

public final class g<T> {
}
