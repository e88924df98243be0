/* Stand-in for the ads SDK's OnUserEarnedRewardListener. */
package c.d.b.c.a;

public interface o {
    void a(c.d.b.c.a.d0.a_2 rewardItem);
}
