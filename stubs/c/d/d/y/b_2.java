/*
 * Stand-in for a cloud storage client (short name c.d.d.y.b_2): the storage root is a local folder,
 * named by the system property strella.storage.dir (default stubs/storage in the working directory).
 */
package c.d.d.y;

import java.io.File;

public final class b_2 {
    public static final b_2 instance = new b_2();

    public static b_2 c() {
        return instance;
    }

    /** Reference to the root. */
    public f b() {
        return new f(new File(System.getProperty("strella.storage.dir", "stubs/storage")).getAbsoluteFile());
    }
}
