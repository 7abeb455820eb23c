package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

/**
 * Base of the app's fragments: the AndroidX fragment, with the state that the screens read
 * directly kept in fields. The parent fields are set while the fragment is attached, the root
 * view while its view exists.
 */
public class ActivityHost extends Fragment {
    /** The view made by onCreateView, null before it and after onDestroyView. */
    public View rootView;
    /** The parent fragment (null for a fragment added to an activity), under the names callers use. */
    public ActivityHost host;
    public ActivityHost parent;
    public ActivityHost parentHost;
    public ActivityHost parentFragment;
    public ActivityHost fragment;
    public ActivityHost row;
    public ActivityHost activityHost;

    public ActivityHost() {
        super();
        observeView();
    }

    public ActivityHost(int contentLayoutId) {
        super(contentLayoutId);
        observeView();
    }

    /** The view lifecycle owner is published right after onCreateView and cleared on destroy. */
    private void observeView() {
        getViewLifecycleOwnerLiveData().observeForever(owner -> rootView = owner != null ? getView() : null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentOf = getParentFragment();
        ActivityHost parentHostOf = parentOf instanceof ActivityHost ? (ActivityHost) parentOf : null;
        host = parentHostOf;
        parent = parentHostOf;
        parentHost = parentHostOf;
        parentFragment = parentHostOf;
        fragment = parentHostOf;
        row = parentHostOf;
        activityHost = parentHostOf;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        parent = null;
        parentHost = null;
        parentFragment = null;
        fragment = null;
        row = null;
        activityHost = null;
    }

    public final ViewModelStore getModelStore() {
        return getViewModelStore();
    }

    public final ViewModelStore getStore() {
        return getViewModelStore();
    }

    /** A result launcher of this screen (DelegatingOperation.register), callback first. */
    public final DelegatingOperation registerOperation(androidx.activity.result.ActivityResultCallback callback,
            androidx.activity.result.contract.ActivityResultContract contract) {
        return DelegatingOperation.register(this, contract, callback);
    }

    /** The activity this fragment is attached to, null when detached or not a HostActivity. */
    public final HostActivity getHostActivity() {
        FragmentActivity activityOf = getActivity();
        return activityOf instanceof HostActivity ? (HostActivity) activityOf : null;
    }

    public final HostActivity getActivityRef() {
        return getHostActivity();
    }

    public final HostActivity activityRef() {
        return getHostActivity();
    }

    /** Throws when the fragment is not attached to a HostActivity. */
    public final HostActivity requireHostActivity() {
        return (HostActivity) requireActivity();
    }

    public final HostActivity requireHostContext() {
        return requireHostActivity();
    }

    /** The context while attached, null before and after (callers check it). */
    public final Context hostContext() {
        return getContext();
    }

    public final Context getHostContext() {
        return requireContext();
    }

    public final View getRootView() {
        return rootView;
    }

    public final FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    public final int getContainerId() {
        return getId();
    }

    /** The owner that the screens observe their view models with: the view's, ended when the view goes. */
    public final LifecycleOwner getLifecycleOwner() {
        return getViewLifecycleOwner();
    }
}
