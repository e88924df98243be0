/* Stand-in for the image loader's Transition passed with a ready resource. */
package com.bumptech.glide.request.transition;

public interface Transition {
}
