/* Stand-in for an image loader's RequestTracker (short name c.b.a.r.m) of a request manager. */
package c.b.a.r;

public class m {
}
