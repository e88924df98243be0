/* Stand-in for the camera view library's control marker: the type of every
   camera setting enum in this package, as CameraOptions.isSupported takes them. */
package com.otaliastudios.cameraview.controls;

public interface Control {
}
