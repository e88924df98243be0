/* Stand-in for the camera view library's preview surface setting (short name c.f.a.p.k). */
package c.f.a.p;

public enum k implements c_2 {
    SURFACE, TEXTURE, GL_SURFACE
}
