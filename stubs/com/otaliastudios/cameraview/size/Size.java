/* Stand-in for the camera view library's size. */
package com.otaliastudios.cameraview.size;

public class Size {
}
