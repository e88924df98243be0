/* Stand-in for the balloon library's callback type that the tips implement (short name c.g.a.m): `a()` runs it. */
package c.g.a;

public interface m {
    void a();
}
