/* Stand-in for the image loader's Transformation. */
package com.bumptech.glide.load;

public interface Transformation<T> {
}
