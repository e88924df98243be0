/* Stand-in for the task library's Task: the future result of some work. */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    /** Adds a listener told of the result, on the main thread, once the task succeeds. */
    public abstract Task<T> addOnSuccessListener(OnSuccessListener<T> listener);

    /** Adds a listener told of the failure on the given executor. */
    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);
}
