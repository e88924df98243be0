/* Stand-in for an image loader's AppGlideModule (short name c.b.a.s.a_2): the app's loader module. */
package c.b.a.s;

public abstract class a_2 {
}
