/* Stand-in for a task library's OnFailureListener (short name c.d.b.c.m.e_2). */
package c.d.b.c.m;

public interface e_2 {
    void a(Exception e);
}
