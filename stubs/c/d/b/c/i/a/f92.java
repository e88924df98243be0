/*
 * Stand-in for two library entry points under the short name c.d.b.c.i.a.f92: a(task) waits for a
 * task (Tasks.await), b(context) is the app's image loader entry, which returns an ImageRequestManager.
 */
package c.d.b.c.i.a;

import android.content.Context;

import app.lorvaza.ImageRequestManager;

import c.b.a.e_2;
import c.b.a.r.h;
import c.b.a.r.m;
import c.d.b.c.m.h0;
import c.d.b.c.m.i;

import java.util.concurrent.ExecutionException;

public final class f92 {
    /** Blocks the calling (worker) thread until the task completes. */
    public static <T> T a(i<T> task) throws ExecutionException, InterruptedException {
        return ((h0<T>) task).d();
    }

    /** Request manager for the context, whose builders are TranscodeRequestBuilders. */
    public static ImageRequestManager b(Context context) {
        return new ImageRequestManager(e_2.b(context), new h(), new m(), context);
    }
}
