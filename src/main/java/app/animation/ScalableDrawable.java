/*
 * Adds a three-slot scales array, each slot starting at 1, to an animated drawable.
 */
package app.animation;

import app.drawable.AnimatedDrawable;

public class ScalableDrawable extends AnimatedDrawable {
    public float[] scales = {1, 1, 1};
}
