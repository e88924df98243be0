/* Stand-in for the ML library's FirebaseModelInputs and their Builder. */
package com.google.firebase.ml.custom;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseModelInputs {
    public final List<Object> inputs;

    public FirebaseModelInputs(List<Object> inputs, Object unused) {
        this.inputs = inputs;
    }

    /**
     * No build() here, unlike the library's Builder.
     */
    public static final class Builder {
        public final List<Object> inputs = new ArrayList<>();

        public Builder add(Object input) {
            inputs.add(input);
            return this;
        }
    }
}
