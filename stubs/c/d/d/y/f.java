/* Stand-in for a cloud storage reference (short name c.d.d.y.f): a file or folder under the storage root. */
package c.d.d.y;

import android.net.Uri;

import c.d.b.c.m.h0;
import c.d.b.c.m.i;

import java.io.File;
import java.io.FileNotFoundException;

public final class f {
    public final File a;

    public f(File file) {
        a = file;
    }

    /** Reference to a child path. */
    public f a(String path) {
        return new f(new File(a, path));
    }

    /** Task of the download URL: the file's file:// URI, or a failure when there is no such file. */
    public i<Uri> b() {
        h0<Uri> task = new h0<>();
        if (a.isFile()) {
            task.b(Uri.fromFile(a));
        } else {
            task.c(new FileNotFoundException("No object at " + a));
        }
        return task;
    }
}
