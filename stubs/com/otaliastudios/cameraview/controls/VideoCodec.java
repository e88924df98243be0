/* Stand-in for the camera view library's video codec setting. */
package com.otaliastudios.cameraview.controls;

public enum VideoCodec implements Control {
    DEVICE_DEFAULT, H_263, H_264
}
