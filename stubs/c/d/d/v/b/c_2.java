/* Stand-in for an ML library's input/output options (short name c.d.d.v.b.c_2): tensor specs by index. */
package c.d.d.v.b;

import android.util.SparseArray;

import app.messages.r3;

public final class c_2 {
    public final SparseArray<r3> a;
    public final SparseArray<r3> b;

    public c_2(SparseArray<r3> inputs, SparseArray<r3> outputs, Object unused) {
        a = inputs;
        b = outputs;
    }
}
