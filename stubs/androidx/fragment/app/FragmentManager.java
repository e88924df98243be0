/* Stand-in for AndroidX FragmentManager: runs transactions on the main thread, keeps the back
 * stack, and saves / re-creates its fragments with the activity. */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class FragmentManager {

    public final FragmentActivity activity;
    /** Fragments now in their containers, in the order added. */
    public final List<Fragment> added = new ArrayList<>();
    public final List<FragmentTransaction> backStack = new ArrayList<>();
    /** Every fragment known by key, for getFragment. */
    public final HashMap<String, Fragment> active = new HashMap<>();
    /** Re-created fragments waiting for the activity's views (see FragmentActivity.onStart). */
    public final List<Fragment> pending = new ArrayList<>();

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Pops the last back stack entry, undoing its operations. */
    public void popBackStack() {
        if (backStack.isEmpty()) {
            return;
        }
        FragmentTransaction t = backStack.remove(backStack.size() - 1);
        for (int k = t.ops.size() - 1; k >= 0; k--) {
            FragmentTransaction.Op op = t.ops.get(k);
            hide(op.fragment);
            if (op.replace) {
                for (Fragment f : op.removed) {
                    show(f, f.containerId);
                }
            } else {
                show(op.fragment, op.fragment.containerId);
            }
        }
    }

    /** The fragment stored under key by putFragment. */
    public Fragment getFragment(Bundle bundle, String key) {
        String who = bundle.getString(key);
        return who == null ? null : active.get(who);
    }

    /** Throws NullPointerException for a null fragment. */
    public void putFragment(Bundle bundle, String key, Fragment fragment) {
        bundle.putString(key, fragment.who);
    }

    /** Runs a committed transaction. */
    void run(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.ops) {
            if (op.replace) {
                for (Fragment f : new ArrayList<>(added)) {
                    if (f.containerId == op.containerId) {
                        hide(f);
                        op.removed.add(f);
                    }
                }
                show(op.fragment, op.containerId);
            } else {
                hide(op.fragment);
            }
        }
        if (t.mAddToBackStack) {
            backStack.add(t);
        }
    }

    /** Adds the fragment to its container, running the lifecycle steps it has not had yet. */
    void show(Fragment f, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
        }
        f.containerId = containerId;
        if (f.who == null) {
            f.who = UUID.randomUUID().toString();
        }
        active.put(f.who, f);
        if (f.host == null) {
            f.host = activity;
            f.manager = this;
            f.onAttach(activity);
            f.onCreate(f.savedState);
        }
        boolean fresh = f.view == null;
        if (fresh) {
            f.view = f.onCreateView(activity.getLayoutInflater(), container, f.savedState);
            if (f.view != null) {
                f.onViewCreated(f.view, f.savedState);
            }
        }
        if (f.view != null) {
            container.addView(f.view);
        }
        if (fresh) {
            f.onActivityCreated(f.savedState);
        }
        added.add(f);
    }

    /** Takes the fragment out of its container and runs onDestroyView; the view is kept for a
     * later pop. */
    void hide(Fragment f) {
        added.remove(f);
        if (f.view != null && f.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.view.getParent()).removeView(f.view);
            f.onDestroyView();
        }
    }

    /** Saves the fragments that remain once the whole back stack is undone. */
    public Bundle save() {
        List<Fragment> base = new ArrayList<>(added);
        for (int i = backStack.size() - 1; i >= 0; i--) {
            List<FragmentTransaction.Op> ops = backStack.get(i).ops;
            for (int k = ops.size() - 1; k >= 0; k--) {
                FragmentTransaction.Op op = ops.get(k);
                base.remove(op.fragment);
                base.addAll(op.replace ? op.removed : List.of(op.fragment));
            }
        }
        ArrayList<Bundle> list = new ArrayList<>();
        for (Fragment f : base) {
            Bundle b = new Bundle();
            Bundle state = new Bundle();
            f.onSaveInstanceState(state);
            b.putString("class", f.getClass().getName());
            b.putString("who", f.who);
            b.putInt("id", f.containerId);
            b.putBundle("args", f.arguments);
            b.putBundle("state", state);
            list.add(b);
        }
        Bundle out = new Bundle();
        out.putParcelableArrayList("fragments", list);
        return out;
    }

    /** Re-creates saved fragments; attach and create run now, the views in addPending. */
    public void restore(Bundle in) {
        ArrayList<Bundle> list = in.getParcelableArrayList("fragments", Bundle.class);
        for (Bundle b : list) {
            Fragment f;
            try {
                f = (Fragment) activity.getClassLoader().loadClass(b.getString("class"))
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            f.who = b.getString("who");
            f.containerId = b.getInt("id");
            f.arguments = b.getBundle("args");
            f.savedState = b.getBundle("state");
            f.host = activity;
            f.manager = this;
            active.put(f.who, f);
            f.onAttach(activity);
            f.onCreate(f.savedState);
            pending.add(f);
        }
    }

    /** Puts the re-created fragments into their containers once the content view exists. */
    public void addPending() {
        for (Fragment f : pending) {
            show(f, f.containerId);
        }
        pending.clear();
    }
}
