/* Stand-in for an image loader's Transition (short name c.b.a.u.k.b_2) passed with a ready resource. */
package c.b.a.u.k;

public interface b_2 {
}
