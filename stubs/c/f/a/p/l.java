/* Stand-in for the camera view library's video codec setting (short name c.f.a.p.l). */
package c.f.a.p;

public enum l implements c_2 {
    DEVICE_DEFAULT, H_263, H_264
}
