/* Stand-in for the balloon library's show/dismiss animation (short name c.g.a.h). */
package c.g.a;

public enum h {
    FADE
}
