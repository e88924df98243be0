/* Stand-in for the ads SDK's AdError: why an ad could not be shown. */
package c.d.b.c.a;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
