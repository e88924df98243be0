/* Stand-in for the camera view library's facing setting (short name c.f.a.p.e_2). */
package c.f.a.p;

public enum e_2 implements c_2 {
    BACK, FRONT
}
