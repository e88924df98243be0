/* Stand-in for the camera view library's picture format setting (short name c.f.a.p.j). */
package c.f.a.p;

public enum j implements c_2 {
    JPEG, DNG
}
