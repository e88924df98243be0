/* Stand-in for an ML library's local model (short name c.d.d.v.a.c.b_2): a name and where its file is. */
package c.d.d.v.a.c;

public final class b_2 {
    public final String a;
    public final String b;
    public final String c;

    public b_2(String name, String filePath, String assetPath) {
        a = name;
        b = filePath;
        c = assetPath;
    }
}
