/* Stand-in for the camera view library's aspect ratio (short name c.f.a.a0.a_2). */
package c.f.a.a0;

public class a_2 {
}
