/* Stand-in for the ML library's FirebaseModelOutputs: output by index. */
package com.google.firebase.ml.custom;

import java.util.Map;

public final class FirebaseModelOutputs {
    public final Map<Integer, Object> outputs;

    public FirebaseModelOutputs(Map<Integer, Object> outputs) {
        this.outputs = outputs;
    }
}
