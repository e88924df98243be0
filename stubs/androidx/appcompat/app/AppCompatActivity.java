/* Stand-in for AndroidX AppCompatActivity: a FragmentActivity whose action bar is a Toolbar
 * (Activity.setActionBar) and whose up navigation goes through onSupportNavigateUp(). */
package androidx.appcompat.app;

import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** Sets the toolbar as the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    /** Navigate up: to the parent activity if the manifest names one; false if none. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    /** Reached when the home/up item is not consumed by onOptionsItemSelected. */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
