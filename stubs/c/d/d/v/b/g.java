/* Stand-in for an ML library's interpreter options (short name c.d.d.v.b.g): the model names to use. */
package c.d.d.v.b;

public final class g {
    public final String a;
    public final String b;

    public g(String localModelName, String remoteModelName) {
        a = localModelName;
        b = remoteModelName;
    }
}
