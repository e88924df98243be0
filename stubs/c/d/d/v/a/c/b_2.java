/* Stand-in for an ML library's local model (short name c.d.d.v.a.c.b_2): its name; no model file
   runs here, so its paths are not kept. */
package c.d.d.v.a.c;

public final class b_2 {
    public final String a;

    public b_2(String name, String filePath, String assetPath) {
        a = name;
    }
}
