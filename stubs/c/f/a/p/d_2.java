/* Stand-in for the camera view library's engine setting (short name c.f.a.p.d_2). */
package c.f.a.p;

public enum d_2 implements c_2 {
    CAMERA1, CAMERA2
}
