/* Stand-in for an image loader's RequestOptions (short name c.b.a.u.f). */
package c.b.a.u;

public class f extends a_2<f> {
}
