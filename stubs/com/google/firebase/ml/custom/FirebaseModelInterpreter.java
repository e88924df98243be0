/*
 * Stand-in for the ML library's FirebaseModelInterpreter. No model file runs here:
 * for a float input {1, H, W, C} and a float output {1, N} (N = S * S cells), output[0][S * row +
 * column] is the mean of all values in that (H / S) x (W / S) cell of the input.
 */
package com.google.firebase.ml.custom;

import app.messages.TensorFormat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseModelInterpreter {

    /** Interpreter of the registered local model named in the options. */
    public static FirebaseModelInterpreter getInstance(FirebaseModelOptions options)
            throws FirebaseMLException {
        if (options.localModelName == null
                || !FirebaseModelManager.getInstance().models.containsKey(options.localModelName)) {
            throw new FirebaseMLException("No registered local model: " + options.localModelName);
        }
        return new FirebaseModelInterpreter();
    }

    /** Runs the model; the task holds output 0. */
    public Task<FirebaseModelOutputs> run(FirebaseModelInputs inputs,
            FirebaseModelInputOutputOptions options) throws FirebaseMLException {
        if (inputs.inputs.size() != options.inputFormats.size() || options.inputFormats.get(0) == null
                || options.outputFormats.get(0) == null) {
            throw new FirebaseMLException("Inputs don't match the input options");
        }
        TensorFormat in = options.inputFormats.get(0);
        TensorFormat out = options.outputFormats.get(0);
        int[] s = in.shape;
        int cells = (int) Math.round(Math.sqrt(out.shape[1]));
        if (in.type != 1 || out.type != 1 || s.length != 4 || s[0] != 1 || out.shape[0] != 1
                || cells * cells != out.shape[1] || s[1] % cells != 0 || s[2] % cells != 0) {
            throw new FirebaseMLException("Unsupported shapes");
        }
        if (!(inputs.inputs.get(0) instanceof ByteBuffer)
                || ((ByteBuffer) inputs.inputs.get(0)).capacity() != 4 * s[1] * s[2] * s[3]) {
            throw new FirebaseMLException("Input 0 doesn't match its shape");
        }
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, new float[][] {features((ByteBuffer) inputs.inputs.get(0), s[1], s[2], s[3], cells)});
        TaskImpl<FirebaseModelOutputs> task = new TaskImpl<>();
        task.setResult(new FirebaseModelOutputs(outputs));
        return task;
    }

    /** Cell means of an input laid out as [row][column][channel] floats. */
    public static float[] features(ByteBuffer buffer, int height, int width, int channels, int cells) {
        int ch = height / cells;
        int cw = width / cells;
        float[] out = new float[cells * cells];
        for (int row = 0; row < cells; row++) {
            for (int column = 0; column < cells; column++) {
                float sum = 0;
                for (int y = row * ch; y < (row + 1) * ch; y++) {
                    for (int x = column * cw; x < (column + 1) * cw; x++) {
                        for (int c = 0; c < channels; c++) {
                            sum += buffer.getFloat(((y * width + x) * channels + c) * 4);
                        }
                    }
                }
                out[cells * row + column] = sum / (ch * cw * channels);
            }
        }
        return out;
    }
}
