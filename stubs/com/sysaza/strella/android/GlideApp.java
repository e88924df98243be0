/* Stand-in for the image loader's generated entry GlideApp: with(context) gives an
 * ImageRequestManager, whose builders are TranscodeRequestBuilders. */
package com.sysaza.strella.android;

import android.content.Context;

import app.lorvaza.ImageRequestManager;

import c.b.a.e_2;
import c.b.a.r.h;
import c.b.a.r.m;

public final class GlideApp {
    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(e_2.b(context), new h(), new m(), context);
    }
}
