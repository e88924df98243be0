/* Stand-in for an ML library's model outputs (short name c.d.d.v.b.h): output by index. */
package c.d.d.v.b;

import java.util.Map;

public final class h {
    public final Map<Integer, Object> a;

    public h(Map<Integer, Object> outputs) {
        a = outputs;
    }
}
