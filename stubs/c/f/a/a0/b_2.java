/* Stand-in for the camera view library's size (short name c.f.a.a0.b_2). */
package c.f.a.a0;

public class b_2 {
}
