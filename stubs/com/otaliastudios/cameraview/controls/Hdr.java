/* Stand-in for the camera view library's HDR setting. */
package com.otaliastudios.cameraview.controls;

public enum Hdr implements Control {
    OFF, ON
}
