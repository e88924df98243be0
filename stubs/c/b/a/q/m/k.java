/* Stand-in for an image loader's DiskCacheStrategy (short name c.b.a.q.m.k); this loader keeps no disk cache. */
package c.b.a.q.m;

public final class k {
}
