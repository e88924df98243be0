/* Stand-in for the image loader's generated entry GlideApp: with(context) gives an
 * ImageRequestManager, whose builders are TranscodeRequestBuilders. */
package com.sysaza.strella.android;

import android.content.Context;

import app.lorvaza.ImageRequestManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;

public final class GlideApp {
    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(Glide.get(context), new Lifecycle(), new RequestTracker(), context);
    }
}
