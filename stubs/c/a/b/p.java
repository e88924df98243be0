/*
 * Stand-in for the HTTP library's request queue (short name c.a.b.p): each added request runs its
 * HTTP call on a background thread; the result or the error is delivered on the UI thread.
 */
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import c.a.b.x.h;

public class p {

    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Adds a request: fetches off the UI thread, then calls its listener on the UI thread. */
    public h a(final h request) {
        Thread thread = new Thread(() -> {
            try {
                final Object response = request.b();
                handler.post(() -> request.ok.a(response));
            } catch (Exception e) {
                final u error = new u(e);
                handler.post(() -> request.error.a(error));
            }
        }, "http-request");
        thread.setDaemon(true);
        thread.start();
        return request;
    }
}
