/* Stand-in for the task library's Tasks.await. */
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    /** Blocks the calling (worker) thread until the task completes. */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        return ((TaskImpl<T>) task).await();
    }
}
