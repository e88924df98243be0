/* Stand-in for an ML library's interpreter options (short name c.d.d.v.b.g): the model names to use. */
package c.d.d.v.b;

public final class g {
    public final String a;

    public g(String localModelName, String remoteModelName) {
        a = localModelName;
    }
}
