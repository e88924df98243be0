/* Stand-in for the camera view library's aspect ratio. */
package com.otaliastudios.cameraview.size;

public class AspectRatio {
}
