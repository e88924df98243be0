/* Stand-in for AndroidX FragmentTransaction (short name b.m.a.q): records replace / remove
 * operations and runs them synchronously on commit through its b.m.a.h manager. */
package b.m.a;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class q {

    /** One recorded operation; a replace remembers the fragments it took out, for a pop. */
    public static class Op {
        public final boolean replace;
        public final int containerId;
        public final Fragment fragment;
        public final List<Fragment> removed = new ArrayList<>();

        Op(boolean replace, int containerId, Fragment fragment) {
            this.replace = replace;
            this.containerId = containerId;
            this.fragment = fragment;
        }
    }

    /** May be added to the back stack. */
    public boolean i_3 = true;
    /** Add to the back stack on commit. */
    public boolean h;
    /** Back stack entry name. */
    public String j;

    public final b.m.a.h manager;
    public final List<Op> ops = new ArrayList<>();
    /** Shared elements: view to transition name (recorded only). */
    public final LinkedHashMap<View, String> sharedElements = new LinkedHashMap<>();

    public q(b.m.a.h manager) {
        this.manager = manager;
    }

    /** Replaces whatever is in the container with the fragment. */
    public q a(int containerId, Fragment fragment) {
        ops.add(new Op(true, containerId, fragment));
        return this;
    }

    /** Removes the fragment. */
    public q a(Fragment fragment) {
        ops.add(new Op(false, fragment.containerId, fragment));
        return this;
    }

    /** Adds a shared element. */
    public q a(View view, String name) {
        sharedElements.put(view, name);
        return this;
    }

    /** Commits: runs now, on the calling (main) thread. */
    public int a() {
        manager.run(this);
        return h ? manager.b() - 1 : -1;
    }
}
