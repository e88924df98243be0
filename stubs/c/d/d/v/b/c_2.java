/* Stand-in for an ML library's input/output options (short name c.d.d.v.b.c_2): tensor specs by index. */
package c.d.d.v.b;

import android.util.SparseArray;

import app.messages.TensorFormat;

public final class c_2 {
    public final SparseArray<TensorFormat> a;
    public final SparseArray<TensorFormat> b;

    public c_2(SparseArray<TensorFormat> inputs, SparseArray<TensorFormat> outputs, Object unused) {
        a = inputs;
        b = outputs;
    }
}
