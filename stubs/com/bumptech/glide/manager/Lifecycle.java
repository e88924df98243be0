/* Stand-in for the image loader's Lifecycle that a request manager follows. */
package com.bumptech.glide.manager;

public class Lifecycle {
}
