package app.lorvaza;

import c.b.a.q.g;
import c.b.a.q.m.k;
import c.b.a.q.o.b.j;
import c.b.a.u.a_2;
import c.b.a.u.f;

/**
 * Request options that return this type from every chained call.
 */
public final class AppRequestOptions extends f implements Cloneable {

    @Override
    public a_2 a() {
        // Each cast throws ClassCastException if the superclass returns another type. Every
        // override here relies on super returning this type.
        return (AppRequestOptions) super.a();
    }

    @Override
    public a_2 b(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    @Override
    public a_2 c() {
        // Sets D directly and returns this, without calling the superclass method.
        D = true;
        return this;
    }

    @Override
    public a_2 clone() {
        // The cast holds because super.clone() keeps the runtime class.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public a_2 e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public a_2 f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public a_2 a(Class type) {
        return (AppRequestOptions) super.a(type);
    }

    @Override
    public a_2 a(k value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public a_2 a(j value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public a_2 a(int first, int second) {
        return (AppRequestOptions) super.a(first, second);
    }

    @Override
    public a_2 a(c.b.a.j value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public a_2 a(g option, Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public a_2 a(c.b.a.q.f value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public a_2 a(float value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public a_2 a(boolean flag) {
        return (AppRequestOptions) super.a(flag);
    }

    @Override
    public a_2 a(c.b.a.q.k value) {
        // Goes through the two-argument overload with true, rather than calling super.
        return (AppRequestOptions) a(value, true);
    }

    @Override
    public AppRequestOptions a(a_2<?> other) {
        return (AppRequestOptions) super.a(other);
    }
}
