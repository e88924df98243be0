/* Stand-in for a task library's TaskExecutors (short name c.d.b.c.m.k): field a runs on the main thread. */
package c.d.b.c.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
