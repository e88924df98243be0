/* Stand-in for the ML library's FirebaseModelInputOutputOptions: tensor formats by index. */
package com.google.firebase.ml.custom;

import android.util.SparseArray;

import app.messages.TensorFormat;

/**
 * No Builder here, unlike the library's class.
 */
public final class FirebaseModelInputOutputOptions {
    public final SparseArray<TensorFormat> inputFormats;
    public final SparseArray<TensorFormat> outputFormats;

    public FirebaseModelInputOutputOptions(SparseArray<TensorFormat> inputs,
            SparseArray<TensorFormat> outputs, Object unused) {
        inputFormats = inputs;
        outputFormats = outputs;
    }
}
