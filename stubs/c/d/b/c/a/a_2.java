/* Stand-in for the ads SDK's AdError: why an ad could not be shown. */
package c.d.b.c.a;

public class a_2 {
}
