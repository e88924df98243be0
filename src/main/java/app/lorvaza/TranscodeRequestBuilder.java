package app.lorvaza;

import android.content.Context;
import android.net.Uri;

import c.b.a.l;
import c.b.a.m;
import c.b.a.q.f;
import c.b.a.q.g;
import c.b.a.q.m.k;
import c.b.a.q.o.b.j;
import c.b.a.u.a_2;
import c.b.a.u.e_2;

/**
 * Narrows the chained calls of l to this type, so callers keep the subclass. Each cast assumes
 * super returns this same type.
 */
public class TranscodeRequestBuilder<TranscodeType> extends l implements Cloneable {

    @Override
    public l a(e_2 requestOptions) {
        super.a(requestOptions);
        return this;
    }

    @Override
    public a_2 b(boolean flag) {
        return (TranscodeRequestBuilder) super.b(flag);
    }

    @Override
    public a_2 d() {
        return (TranscodeRequestBuilder) super.d();
    }

    @Override
    public a_2 e() {
        return (TranscodeRequestBuilder) super.e();
    }

    @Override
    public a_2 f() {
        return (TranscodeRequestBuilder) super.f();
    }

    @Override
    public l a_6(a_2 options) {
        return (TranscodeRequestBuilder) super.a_6(options);
    }

    @Override
    public a_2 a(a_2 options) {
        // Delegates to a_6, not super.a, so both overloads take the same path.
        return (TranscodeRequestBuilder) super.a_6(options);
    }

    @Override
    public a_2 a(Class type) {
        return (TranscodeRequestBuilder) super.a(type);
    }

    @Override
    public a_2 a(k value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public a_2 a(j value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public l a(Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    public l a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public l a(String s) {
        // Store the string and mark it as set
        P = s;
        // Unlike the Uri and Object overloads, this sets P and V directly instead of going through
        // super.
        V = true;
        return this;
    }

    @Override
    public a_2 a(int first, int second) {
        return (TranscodeRequestBuilder) super.a(first, second);
    }

    @Override
    public a_2 a(c.b.a.j value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public a_2 a(g option, Object value) {
        return (TranscodeRequestBuilder) super.a(option, value);
    }

    @Override
    public a_2 a(f value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public a_2 a(float value) {
        return (TranscodeRequestBuilder) super.a(value);
    }

    @Override
    public a_2 a(boolean flag) {
        return (TranscodeRequestBuilder) super.a(flag);
    }

    @Override
    public a_2 a(c.b.a.q.k value) {
        // Uses the two-argument overload with true instead of calling super.
        return (TranscodeRequestBuilder) a(value, true);
    }

    public TranscodeRequestBuilder(c.b.a.e_2 glide, m requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> clone() {
        // super.clone() keeps the runtime class, so this cast holds for every clone.
        return (TranscodeRequestBuilder) super.clone();
    }
}
