/* Stand-in for the image loader's AppGlideModule: the app's loader module. */
package com.bumptech.glide.module;

public abstract class AppGlideModule {
}
