/* Stand-in for AndroidX Fragment: a piece of UI that the FragmentManager attaches to a
 * FragmentActivity and puts into a container. */
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** Set by the manager: hosting activity, the manager, container id and the fragment's view. */
    public FragmentActivity host;
    public FragmentManager manager;
    public int containerId;
    public View view;
    /** Key that putFragment / getFragment use; kept across activity re-creation. */
    public String who;
    /** State handed to the lifecycle calls when the fragment was re-created. */
    public Bundle savedState;
    public Bundle arguments;
    public Transition enterTransition;
    public Transition returnTransition;

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    /** The manager calls this once the fragment's view is taken out of its container. */
    public void onDestroyView() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Resources getResources() {
        return host.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    /** The manager this fragment was added with. */
    public FragmentManager getParentFragmentManager() {
        return manager;
    }

    public void setSharedElementEnterTransition(Transition transition) {
        enterTransition = transition;
    }

    public void setSharedElementReturnTransition(Transition transition) {
        returnTransition = transition;
    }
}
