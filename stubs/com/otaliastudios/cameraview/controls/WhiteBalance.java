/* Stand-in for the camera view library's white balance setting. */
package com.otaliastudios.cameraview.controls;

public enum WhiteBalance implements Control {
    AUTO, INCANDESCENT, FLUORESCENT, DAYLIGHT, CLOUDY
}
