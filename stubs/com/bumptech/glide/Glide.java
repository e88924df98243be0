/* Stand-in for the image loader's Glide: its worker thread and with(Context) entry. */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    public static Glide instance;

    /** The decoding thread. One only: the host's native graphics sets up its JNI constants on first
     * use, and two threads decoding at once on that first use can abort the whole process. */
    public final ExecutorService executor = Executors.newFixedThreadPool(1, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });

    /** The loader. */
    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    /** Request manager for the context. */
    public static RequestManager with(Context context) {
        return new RequestManager(get(context), new Lifecycle(), new RequestTracker(), context);
    }
}
