/* Stand-in for the balloon library's ArrowOrientation: TOP shows the balloon below the anchor, BOTTOM above it. */
package com.skydoves.balloon;

public enum ArrowOrientation {
    TOP, BOTTOM
}
