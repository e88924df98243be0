/* Stand-in for the ads SDK's RewardItem. */
package c.d.b.c.a.d0;

public class a_2 {
}
