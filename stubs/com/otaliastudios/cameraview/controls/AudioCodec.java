/* Stand-in for the camera view library's audio codec setting. */
package com.otaliastudios.cameraview.controls;

public enum AudioCodec implements Control {
    DEVICE_DEFAULT, AAC, HE_AAC, AAC_ELD
}
