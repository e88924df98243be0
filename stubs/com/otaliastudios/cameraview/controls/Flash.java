/* Stand-in for the camera view library's flash setting. */
package com.otaliastudios.cameraview.controls;

public enum Flash implements Control {
    OFF, ON, AUTO, TORCH
}
