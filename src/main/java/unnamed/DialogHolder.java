package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's dialog fragments: the AndroidX dialog fragment with the helpers its
 * subclasses call.
 */
public class DialogHolder extends DialogFragment {

    /** The activity this dialog is attached to, null when detached or not a HostActivity. */
    public final HostActivity getHostActivity() {
        FragmentActivity activityOf = getActivity();
        return activityOf instanceof HostActivity ? (HostActivity) activityOf : null;
    }

    /** Closes the dialog; with allowStateLoss it may run after the state was saved. */
    public final void dismiss(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void dismissInternal(boolean allowStateLoss) {
        dismiss(allowStateLoss);
    }
}
