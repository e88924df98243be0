/* Stand-in for an ML library's model manager (short name c.d.d.v.a.c.c_2): the registered local models. */
package c.d.d.v.a.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class c_2 {
    public static final c_2 instance = new c_2();

    public final Map<String, b_2> models = new ConcurrentHashMap<>();

    public static c_2 a() {
        return instance;
    }

    /** Registers the model under its name; false if the name was taken. */
    public boolean a(b_2 model) {
        return models.putIfAbsent(model.a, model) == null;
    }
}
