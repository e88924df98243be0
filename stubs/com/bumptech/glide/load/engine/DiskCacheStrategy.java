/* Stand-in for the image loader's DiskCacheStrategy; this loader keeps no disk cache. */
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
}
