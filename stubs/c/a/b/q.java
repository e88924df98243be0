/* Stand-in for the HTTP library's response holder (short name c.a.b.q): its two listener types. */
package c.a.b;

public class q {

    /** Hears the parsed response, on the UI thread. */
    public interface b_2 {
        void a(Object response);
    }

    /** Hears the failure, on the UI thread. */
    public interface a_2 {
        void a(u error);
    }
}
