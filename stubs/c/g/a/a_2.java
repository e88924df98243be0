/* Stand-in for the balloon library's arrow rule (short name c.g.a.a_2): ALIGN_ANCHOR points the arrow at the anchor's centre. */
package c.g.a;

public enum a_2 {
    ALIGN_ANCHOR
}
