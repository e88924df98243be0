/* Stand-in for the ML library's FirebaseModelManager: the registered local models. */
package com.google.firebase.ml.common.modeldownload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseModelManager {
    public static final FirebaseModelManager instance = new FirebaseModelManager();

    public final Map<String, FirebaseLocalModel> models = new ConcurrentHashMap<>();

    public static FirebaseModelManager getInstance() {
        return instance;
    }

    /** Registers the model under its name; false if the name was taken. */
    public boolean registerLocalModel(FirebaseLocalModel model) {
        return models.putIfAbsent(model.name, model) == null;
    }
}
