/* Stand-in for the image loader's Option: a named load option. */
package com.bumptech.glide.load;

public final class Option<T> {
}
