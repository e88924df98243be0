/* Stand-in for the camera view library's picture format setting. */
package com.otaliastudios.cameraview.controls;

public enum PictureFormat implements Control {
    JPEG, DNG
}
