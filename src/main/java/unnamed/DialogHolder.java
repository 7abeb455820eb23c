package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's dialog fragments: the AndroidX dialog fragment with the helpers its
 * subclasses call.
 */
public class DialogHolder extends DialogFragment {
    /**
     * The fragment that shows this dialog (null when an activity shows it), under the names
     * callers use; set while the dialog is attached.
     */
    public ActivityHost host;
    public ActivityHost hostFragment;
    public ActivityHost hostActivity;
    public ActivityHost activity;
    public ActivityHost parentHost;
    /** The dialog this fragment made, under the names callers use; null without a view. */
    public Dialog dialog;
    public Dialog currentDialog;
    public Dialog dialogInstance;
    /** An inflater a dialog keeps for the views it builds. */
    public LayoutInflater inflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentOf = getParentFragment();
        ActivityHost parentHostOf = parentOf instanceof ActivityHost ? (ActivityHost) parentOf : null;
        host = parentHostOf;
        hostFragment = parentHostOf;
        hostActivity = parentHostOf;
        activity = parentHostOf;
        parentHost = parentHostOf;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        hostFragment = null;
        hostActivity = null;
        activity = null;
        parentHost = null;
    }

    /** The dialog exists once the superclass has made the inflater from it. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        Dialog made = getDialog();
        dialog = made;
        currentDialog = made;
        dialogInstance = made;
        return layoutInflater;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialog = null;
        currentDialog = null;
        dialogInstance = null;
    }

    /** Called from onCreateDialog, this gives the host's inflater, as the dialog is not made yet. */
    public final LayoutInflater createLayoutInflater(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    public final void setDismissing(boolean cancelable) {
        setCancelable(cancelable);
    }

    public final void setDismissable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public final void setDialogShown(boolean cancelable) {
        setCancelable(cancelable);
    }

    public final void launchIntent(Intent intent) {
        startActivity(intent);
    }

    public final Context getDialogContext() {
        return requireContext();
    }

    public final Context activityContext() {
        return requireActivity();
    }

    public final Context requireHostContext() {
        return requireActivity();
    }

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

    public final void dismissDialog(boolean allowStateLoss) {
        dismiss(allowStateLoss);
    }
}
