/* Stand-in for the camera view library's facing setting. */
package com.otaliastudios.cameraview.controls;

public enum Facing implements Control {
    BACK, FRONT
}
