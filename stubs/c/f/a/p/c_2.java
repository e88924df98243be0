/* Stand-in for the camera view library's control marker (short name c.f.a.p.c_2): the type of every
   camera setting enum in c.f.a.p, as CameraOptions.isSupported takes them. */
package c.f.a.p;

public interface c_2 {
}
