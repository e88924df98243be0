/* Stand-in for the ML library's FirebaseModelOptions: the model names to use. */
package com.google.firebase.ml.custom;

public final class FirebaseModelOptions {
    public final String localModelName;

    public FirebaseModelOptions(String localModelName, String remoteModelName) {
        this.localModelName = localModelName;
    }
}
