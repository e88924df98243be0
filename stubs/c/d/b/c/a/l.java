/* Stand-in for the ads SDK's LoadAdError: why an ad could not be loaded. */
package c.d.b.c.a;

public class l {
    public final int code;
    public final String message;

    public l(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
