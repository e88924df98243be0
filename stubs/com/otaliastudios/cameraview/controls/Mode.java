/* Stand-in for the camera view library's mode (picture or video) setting. */
package com.otaliastudios.cameraview.controls;

public enum Mode implements Control {
    PICTURE, VIDEO
}
