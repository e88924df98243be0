/* Stand-in for AndroidX FragmentActivity: an android.app.Activity with a FragmentManager whose
 * fragments are saved and re-created with the activity. */
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBundle("android:support:fragments") != null) {
            fragmentManager.restore(savedInstanceState.getBundle("android:support:fragments"));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.addPending();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("android:support:fragments", fragmentManager.save());
    }

    /** Pops the fragment back stack if it has entries, else closes the activity. */
    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finishAfterTransition();
        }
    }
}
