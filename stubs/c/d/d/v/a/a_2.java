/* Stand-in for an ML library's model exception (short name c.d.d.v.a.a_2). */
package c.d.d.v.a;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
