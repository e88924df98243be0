/* Stand-in for the balloon library's show/dismiss BalloonAnimation. */
package com.skydoves.balloon;

public enum BalloonAnimation {
    FADE
}
