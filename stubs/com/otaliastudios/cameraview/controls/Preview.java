/* Stand-in for the camera view library's preview surface setting. */
package com.otaliastudios.cameraview.controls;

public enum Preview implements Control {
    SURFACE, TEXTURE, GL_SURFACE
}
