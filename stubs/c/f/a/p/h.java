/* Stand-in for the camera view library's HDR setting (short name c.f.a.p.h). */
package c.f.a.p;

public enum h implements c_2 {
    OFF, ON
}
