/* Stand-in for the HTTP library's request error (short name c.a.b.u): wraps the failure of a request. */
package c.a.b;

public class u extends Exception {

    public u(Throwable cause) {
        super(cause);
    }
}
