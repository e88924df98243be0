/* Stand-in for the ML library's FirebaseLocalModel: its name; no model file runs here, so its paths
   are not kept. */
package com.google.firebase.ml.common.modeldownload;

public final class FirebaseLocalModel {
    public final String name;

    public FirebaseLocalModel(String name, String filePath, String assetPath) {
        this.name = name;
    }
}
