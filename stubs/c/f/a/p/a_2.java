/* Stand-in for the camera view library's audio setting (short name c.f.a.p.a_2). */
package c.f.a.p;

public enum a_2 implements c_2 {
    OFF, ON, MONO, STEREO
}
