/* Stand-in for the camera view library's engine setting. */
package com.otaliastudios.cameraview.controls;

public enum Engine implements Control {
    CAMERA1, CAMERA2
}
