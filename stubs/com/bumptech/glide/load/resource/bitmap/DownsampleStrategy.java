/* Stand-in for the image loader's DownsampleStrategy: how a picture fits a size. */
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
}
