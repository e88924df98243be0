/* Stand-in for AndroidX ActivityCompat (short name b.i.d.a_2): runtime permission request. */
package b.i.d;

import android.app.Activity;

public class a_2 {

    /** Requests the permissions; the answer arrives in onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
