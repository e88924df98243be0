/* Stand-in for the ads SDK's RewardItem. */
package c.d.b.c.a.d0;

public class a_2 {
    public final String type;
    public final int amount;

    public a_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
