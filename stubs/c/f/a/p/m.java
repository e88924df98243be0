/* Stand-in for the camera view library's white balance setting (short name c.f.a.p.m). */
package c.f.a.p;

public enum m implements c_2 {
    AUTO, INCANDESCENT, FLUORESCENT, DAYLIGHT, CLOUDY
}
