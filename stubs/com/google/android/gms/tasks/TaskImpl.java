/*
 * Stand-in for the task library's Task implementation: completed once with setResult or
 * setException; listeners added before or after completion are told once.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class TaskImpl<T> extends Task<T> {
    public boolean done;
    public T result;
    public Exception error;
    /** Pending listeners: each runs once the task completes. */
    public final List<Runnable> pending = new ArrayList<>();

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        return add(() -> TaskExecutors.MAIN_THREAD.execute(() -> {
            if (error == null) {
                listener.onSuccess(result);
            }
        }));
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(() -> executor.execute(() -> {
            if (error != null) {
                listener.onFailure(error);
            }
        }));
    }

    public synchronized TaskImpl<T> add(Runnable r) {
        if (done) {
            r.run();
        } else {
            pending.add(r);
        }
        return this;
    }

    /** Completes with a result. */
    public void setResult(T value) {
        complete(value, null);
    }

    /** Completes with a failure. */
    public void setException(Exception e) {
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
    public synchronized T await() throws ExecutionException, InterruptedException {
        while (!done) {
            wait();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }
}
