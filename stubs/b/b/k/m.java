/* Stand-in for AndroidX AppCompatActivity (short name b.b.k.m): a b.m.a.c_2 whose action bar is a
 * Toolbar (Activity.setActionBar) and whose up navigation goes through r(). */
package b.b.k;

import android.app.ActionBar;
import android.widget.Toolbar;

public class m extends b.m.a.c_2 {

    /** Action bar wrapper returned by n(). */
    public static class Bar {
        public final ActionBar bar;

        public Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** Home as up. */
        public void c(boolean enabled) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }

        /** Show home. */
        public void e(boolean enabled) {
            bar.setDisplayShowHomeEnabled(enabled);
        }
    }

    /** Sets the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public Bar n() {
        return new Bar(getActionBar());
    }

    /** Navigate up: to the parent activity if the manifest names one; false if none. */
    public boolean r() {
        return super.onNavigateUp();
    }

    /** Reached when the home/up item is not consumed by onOptionsItemSelected. */
    @Override
    public boolean onNavigateUp() {
        return r();
    }
}
