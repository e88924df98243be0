/* Stand-in for an image loader's RequestListener (short name c.b.a.u.e_2): only a parameter type of the builder's a(e_2). */
package c.b.a.u;

public interface e_2 {
}
