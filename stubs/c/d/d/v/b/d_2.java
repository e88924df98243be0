/* Stand-in for an ML library's model inputs (short name c.d.d.v.b.d_2) and their builder a_2. */
package c.d.d.v.b;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final List<Object> a;

    public d_2(List<Object> inputs, Object unused) {
        a = inputs;
    }

    public static final class a_2 {
        public final List<Object> a = new ArrayList<>();

        public a_2 a(Object input) {
            a.add(input);
            return this;
        }
    }
}
