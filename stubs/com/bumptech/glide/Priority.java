/* Stand-in for the image loader's Priority: only a parameter type of an options setter. */
package com.bumptech.glide;

public enum Priority {
}
