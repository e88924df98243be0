/* Stand-in for the camera view library's flash setting (short name c.f.a.p.f). */
package c.f.a.p;

public enum f implements c_2 {
    OFF, ON, AUTO, TORCH
}
