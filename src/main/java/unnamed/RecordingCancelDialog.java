package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jkqyt.tivi.R;

/**
 * The question the schedule editor asks before it ends a recording: mode 2 stops one that is being
 * recorded, mode 3 cancels one that is scheduled. Only a yes is handed back: the shown screen that
 * is a TimeSelectionListener gets the recording id and the mode, and ends the recording.
 */
public final class RecordingCancelDialog extends DialogFragment {
    private static final String TAG = "RecordingCancelDialog";
    private static final String ARG_MODE = "mode";
    private static final String ARG_RECORDING_ID = "recordingId";

    public static void show(FragmentActivity activity, int mode, long recordingId) {
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        args.putLong(ARG_RECORDING_ID, recordingId);
        RecordingCancelDialog dialog = new RecordingCancelDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int message = requireArguments().getInt(ARG_MODE) == 2 ? R.string.recording_stop_confirm
                : R.string.recording_cancel_confirm;
        return Flags.buildDialog(new AlertDialog.Builder(requireContext()).setMessage(message), R.string.str0394,
                (dialog, which) -> onConfirmed(), R.string.str003a, null);
    }

    private void onConfirmed() {
        Bundle args = requireArguments();
        FragmentActivity activity = getActivity();
        TimeSelectionListener listener = activity == null ? null
                : findShownListener(activity.getSupportFragmentManager());
        if (listener != null) {
            listener.onTimeSelected(args.getLong(ARG_RECORDING_ID), args.getInt(ARG_MODE));
        }
    }

    /** The deepest resumed TimeSelectionListener under manager (the editor inside its panel). */
    private static TimeSelectionListener findShownListener(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isResumed()) {
                continue;
            }
            TimeSelectionListener inner = findShownListener(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
            if (fragment instanceof TimeSelectionListener) {
                return (TimeSelectionListener) fragment;
            }
        }
        return null;
    }
}
