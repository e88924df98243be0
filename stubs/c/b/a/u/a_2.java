/*
 * Stand-in for an image loader's BaseRequestOptions (short name c.b.a.u.a_2): the settings of a load.
 * Setters return this; a locked object (D, set by c()) can't be changed, a() gives a changeable copy.
 * Only the override size (u, v) is kept; the other setters exist for the app's overrides, which no
 * caller reaches, so they only check the lock.
 */
package c.b.a.u;

import c.b.a.q.g;
import c.b.a.q.m.k;
import c.b.a.q.o.b.j;

public abstract class a_2<T extends a_2<T>> implements Cloneable {
    /** Locked. */
    public boolean D;
    /** Override size (0 = the picture's own). */
    public int u, v;

    public a_2 w() {
        if (D) {
            throw new IllegalStateException("Locked options can't be changed");
        }
        return this;
    }

    /** Changeable copy. */
    public a_2 a() {
        return clone();
    }

    /** Only from cache. */
    public a_2 b(boolean flag) {
        return w();
    }

    /** Locks. */
    public a_2 c() {
        D = true;
        return this;
    }

    /** Centre inside. */
    public a_2 d() {
        return w();
    }

    /** Fit centre. */
    public a_2 e() {
        return w();
    }

    /** Centre outside. */
    public a_2 f() {
        return w();
    }

    public a_2 a(Class type) {
        return w();
    }

    public a_2 a(k strategy) {
        return w();
    }

    public a_2 a(j strategy) {
        return w();
    }

    public a_2 a(int width, int height) {
        u = width;
        v = height;
        return w();
    }

    public a_2 a(c.b.a.j priority) {
        return w();
    }

    public a_2 a(g option, Object value) {
        return w();
    }

    public a_2 a(c.b.a.q.f signature) {
        return w();
    }

    public a_2 a(float multiplier) {
        return w();
    }

    /** Skip memory cache. */
    public a_2 a(boolean skip) {
        return w();
    }

    public a_2 a(c.b.a.q.k transformation) {
        return a(transformation, true);
    }

    public a_2 a(c.b.a.q.k transformation, boolean required) {
        return w();
    }

    /** Takes over the settings the other object has set. */
    public a_2 a(a_2<?> o) {
        w();
        if (o.u > 0) { u = o.u; v = o.v; }
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.D = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
