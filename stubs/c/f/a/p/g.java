/* Stand-in for the camera view library's grid setting (short name c.f.a.p.g). */
package c.f.a.p;

public enum g implements c_2 {
    OFF, DRAW_3X3, DRAW_4X4, DRAW_PHI
}
