/* Stand-in for an image loader's Priority (short name c.b.a.j): only a parameter type of the options' a(j). */
package c.b.a;

public enum j {
}
