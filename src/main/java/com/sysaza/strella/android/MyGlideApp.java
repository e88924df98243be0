package com.sysaza.strella.android;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds no members; everything it has is inherited from AppGlideModule.
 */
public class MyGlideApp extends AppGlideModule {
}
