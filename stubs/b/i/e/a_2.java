/* Stand-in for AndroidX ContextCompat (short name b.i.e.a_2): permission check and colours. */
package b.i.e;

import android.content.Context;
import android.os.Process;

public class a_2 {

    /** PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** A colour resource in the context's theme. */
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
