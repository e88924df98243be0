/* Stand-in for a task library's OnSuccessListener (short name c.d.b.c.m.f). */
package c.d.b.c.m;

public interface f<T> {
    void a(T result);
}
