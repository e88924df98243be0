/* Stand-in for the image loader's Key: a signature that tells loads apart. */
package com.bumptech.glide.load;

public interface Key {
}
