/* Stand-in for a cloud StorageReference: a file or folder under the storage root. */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import java.io.File;
import java.io.FileNotFoundException;

public final class StorageReference {
    public final File file;

    public StorageReference(File file) {
        this.file = file;
    }

    /** Reference to a child path. */
    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /** Task of the download URL: the file's file:// URI, or a failure when there is no such file. */
    public Task<Uri> getDownloadUrl() {
        TaskImpl<Uri> task = new TaskImpl<>();
        if (file.isFile()) {
            task.setResult(Uri.fromFile(file));
        } else {
            task.setException(new FileNotFoundException("No object at " + file));
        }
        return task;
    }
}
