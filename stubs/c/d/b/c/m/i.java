/* Stand-in for a task library's Task (short name c.d.b.c.m.i): the future result of some work. */
package c.d.b.c.m;

public abstract class i<T> {
    /** Adds a listener told of the result, on the main thread, once the task succeeds. */
    public abstract i<T> a(f<T> listener);
}
