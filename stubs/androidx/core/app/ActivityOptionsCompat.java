/* Stand-in for AndroidX ActivityOptionsCompat: scene transition options. */
package androidx.core.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

public class ActivityOptionsCompat {

    /** Options for a shared-element transition of the view under the given name. */
    public static ActivityOptions makeSceneTransitionAnimation(Activity activity, View sharedElement,
            String name) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, name);
    }
}
