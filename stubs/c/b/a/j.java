/* Stand-in for an image loader's Priority (short name c.b.a.j). */
package c.b.a;

public enum j {
    HIGH, NORMAL, LOW
}
