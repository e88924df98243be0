/* Stand-in for the camera view library's audio codec setting (short name c.f.a.p.b_2). */
package c.f.a.p;

public enum b_2 implements c_2 {
    DEVICE_DEFAULT, AAC, HE_AAC, AAC_ELD
}
