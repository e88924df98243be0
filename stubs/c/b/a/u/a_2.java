/*
 * Stand-in for an image loader's BaseRequestOptions (short name c.b.a.u.a_2): the settings of a load.
 * Setters return this; a locked object (D, set by c()) can't be changed, a() gives a changeable copy.
 */
package c.b.a.u;

import c.b.a.q.g;
import c.b.a.q.m.k;
import c.b.a.q.o.b.j;

import java.util.HashMap;
import java.util.Map;

public abstract class a_2<T extends a_2<T>> implements Cloneable {
    /** Locked. */
    public boolean D;
    public Class<?> r;
    public k s;
    public j t;
    /** Override size (0 = the picture's own). */
    public int u, v;
    public c.b.a.j x;
    public Map<g, Object> y = new HashMap<>();
    public c.b.a.q.f z;
    public float A = 1f;
    public boolean B;
    public boolean C;
    public c.b.a.q.k F;
    public boolean G;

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
        C = flag;
        return w();
    }

    /** Locks. */
    public a_2 c() {
        D = true;
        return this;
    }

    /** Centre inside. */
    public a_2 d() {
        return a(j.a);
    }

    /** Fit centre. */
    public a_2 e() {
        return a(j.b);
    }

    /** Centre outside. */
    public a_2 f() {
        return a(j.c);
    }

    public a_2 a(Class type) {
        r = type;
        return w();
    }

    public a_2 a(k strategy) {
        s = strategy;
        return w();
    }

    public a_2 a(j strategy) {
        t = strategy;
        return w();
    }

    public a_2 a(int width, int height) {
        u = width;
        v = height;
        return w();
    }

    public a_2 a(c.b.a.j priority) {
        x = priority;
        return w();
    }

    public a_2 a(g option, Object value) {
        w().y.put(option, value);
        return this;
    }

    public a_2 a(c.b.a.q.f signature) {
        z = signature;
        return w();
    }

    public a_2 a(float multiplier) {
        A = multiplier;
        return w();
    }

    /** Skip memory cache. */
    public a_2 a(boolean skip) {
        B = skip;
        return w();
    }

    public a_2 a(c.b.a.q.k transformation) {
        return a(transformation, true);
    }

    public a_2 a(c.b.a.q.k transformation, boolean required) {
        F = transformation;
        G = required;
        return w();
    }

    /** Takes over the settings the other object has set. */
    public a_2 a(a_2<?> o) {
        w();
        if (o.r != null) r = o.r;
        if (o.s != null) s = o.s;
        if (o.t != null) t = o.t;
        if (o.u > 0) { u = o.u; v = o.v; }
        if (o.x != null) x = o.x;
        y.putAll(o.y);
        if (o.z != null) z = o.z;
        if (o.A != 1f) A = o.A;
        B |= o.B;
        C |= o.C;
        if (o.F != null) { F = o.F; G = o.G; }
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.y = new HashMap<>(y);
            copy.D = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
