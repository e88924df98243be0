/* Stand-in for AndroidX FragmentTransaction: records replace / remove operations and runs them
 * synchronously on commit through its FragmentManager. */
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FragmentTransaction {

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
    public boolean mAllowAddToBackStack = true;
    /** Add to the back stack on commit. */
    public boolean mAddToBackStack;
    /** Back stack entry name. */
    public String mName;

    public final FragmentManager manager;
    public final List<Op> ops = new ArrayList<>();
    /** Shared elements: view to transition name (recorded only). */
    public final LinkedHashMap<View, String> sharedElements = new LinkedHashMap<>();

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Replaces whatever is in the container with the fragment. */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.add(new Op(true, containerId, fragment));
        return this;
    }

    /** Removes the fragment. */
    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(false, fragment.containerId, fragment));
        return this;
    }

    public FragmentTransaction addSharedElement(View view, String name) {
        sharedElements.put(view, name);
        return this;
    }

    /** Commits: runs now, on the calling (main) thread. */
    public int commit() {
        manager.run(this);
        return mAddToBackStack ? manager.getBackStackEntryCount() - 1 : -1;
    }
}
