/* Stand-in for the camera view library's audio setting. */
package com.otaliastudios.cameraview.controls;

public enum Audio implements Control {
    OFF, ON, MONO, STEREO
}
