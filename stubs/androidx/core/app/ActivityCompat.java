/* Stand-in for AndroidX ActivityCompat: runtime permission request. */
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    /** Requests the permissions; the answer arrives in onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
