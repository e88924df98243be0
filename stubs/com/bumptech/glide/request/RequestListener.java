/* Stand-in for the image loader's RequestListener: only a parameter type of a builder method. */
package com.bumptech.glide.request;

public interface RequestListener {
}
