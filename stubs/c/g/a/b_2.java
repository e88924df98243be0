/* Stand-in for the balloon library's arrow side (short name c.g.a.b_2): TOP shows the balloon below the anchor, BOTTOM above it. */
package c.g.a;

public enum b_2 {
    TOP, BOTTOM
}
