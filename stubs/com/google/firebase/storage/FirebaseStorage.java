/*
 * Stand-in for the cloud storage client FirebaseStorage: the storage root is a local folder, named by
 * the system property strella.storage.dir (default stubs/storage in the working directory).
 */
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {
    public static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /** Reference to the root. */
    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("strella.storage.dir", "stubs/storage")).getAbsoluteFile());
    }
}
