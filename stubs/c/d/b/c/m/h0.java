/*
 * Stand-in for a task library's Task implementation (short name c.d.b.c.m.h0): completed once with
 * b(result) or c(exception); listeners added before or after completion are told once.
 */
package c.d.b.c.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class h0<T> extends i<T> {
    public boolean done;
    public T result;
    public Exception error;
    /** Pending listeners: each runs once the task completes. */
    public final List<Runnable> pending = new ArrayList<>();

    @Override
    public i<T> a(f<T> listener) {
        return add(() -> k.a.execute(() -> {
            if (error == null) {
                listener.a(result);
            }
        }));
    }

    /** Adds a listener told of the failure on the given executor. */
    public i<T> a(Executor executor, e_2 listener) {
        return add(() -> executor.execute(() -> {
            if (error != null) {
                listener.a(error);
            }
        }));
    }

    public synchronized h0<T> add(Runnable r) {
        if (done) {
            r.run();
        } else {
            pending.add(r);
        }
        return this;
    }

    /** Completes with a result. */
    public void b(T value) {
        complete(value, null);
    }

    /** Completes with a failure. */
    public void c(Exception e) {
        complete(null, e);
    }

    public synchronized void complete(T value, Exception e) {
        result = value;
        error = e;
        done = true;
        notifyAll();
        for (Runnable r : pending) {
            r.run();
        }
        pending.clear();
    }

    /** Blocks until the task completes; returns its result or throws its failure. */
    public synchronized T d() throws ExecutionException, InterruptedException {
        while (!done) {
            wait();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }
}
