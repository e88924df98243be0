/* Stand-in for an image loader's Glide (short name c.b.a.e_2): its worker thread and a(Context) entry. */
package c.b.a;

import android.content.Context;

import c.b.a.r.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e_2 {
    public static e_2 instance;

    /** The decoding thread. One only: the host's native graphics sets up its JNI constants on first
     * use, and two threads decoding at once on that first use can abort the whole process. */
    public final ExecutorService a = Executors.newFixedThreadPool(1, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });

    /** The loader. */
    public static synchronized e_2 b(Context context) {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /** Request manager for the context. */
    public static m a(Context context) {
        return new m(b(context), new h(), new c.b.a.r.m(), context);
    }
}
