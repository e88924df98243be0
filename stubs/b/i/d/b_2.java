/* Stand-in for AndroidX ActivityOptionsCompat (short name b.i.d.b_2): scene transition options. */
package b.i.d;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

public class b_2 {

    /** Options for a shared-element transition of the view under the given name. */
    public static ActivityOptions a(Activity activity, View sharedElement, String name) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, name);
    }
}
