/* Stand-in for the camera view library's mode (picture or video) setting (short name c.f.a.p.i). */
package c.f.a.p;

public enum i implements c_2 {
    PICTURE, VIDEO
}
