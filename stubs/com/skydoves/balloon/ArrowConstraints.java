/* Stand-in for the balloon library's ArrowConstraints: ALIGN_ANCHOR points the arrow at the anchor's centre. */
package com.skydoves.balloon;

public enum ArrowConstraints {
    ALIGN_ANCHOR
}
