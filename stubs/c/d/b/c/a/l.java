/* Stand-in for the ads SDK's LoadAdError: why an ad could not be loaded. */
package c.d.b.c.a;

public class l {
}
