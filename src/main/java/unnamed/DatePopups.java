package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jkqyt.tivi.R;

/**
 * The recordings screen's question for the chosen recording, by its type: 1 a finished one is
 * deleted, 2 one being recorded is stopped, 3 a scheduled one is cancelled. Only a yes is handed
 * back, to the screen that showed it (its parent, a Listener), which does the action.
 */
public final class DatePopups extends DialogFragment {
    private static final String TAG = "DatePopups";
    private static final String ARG_TYPE = "type";
    private static final String ARG_RECORDING_ID = "recordingId";

    /** The screen that shows the question and ends the recording on a yes. */
    public interface Listener {
        void onRecordingAction(int type, long recordingId);
    }

    /** Shown on the screen's own child manager, so the screen is the dialog's parent. */
    public static void show(FragmentManager manager, int type, long recordingId) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putLong(ARG_RECORDING_ID, recordingId);
        DatePopups dialog = new DatePopups();
        dialog.setArguments(args);
        dialog.show(manager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int type = requireArguments().getInt(ARG_TYPE);
        int message = type == 1 ? R.string.recording_delete_confirm
                : type == 2 ? R.string.recording_stop_confirm : R.string.recording_cancel_confirm;
        return Flags.buildDialog(new AlertDialog.Builder(requireContext()).setMessage(message), R.string.str0394,
                (dialog, which) -> onConfirmed(), R.string.str003a, null);
    }

    private void onConfirmed() {
        Bundle args = requireArguments();
        Fragment parent = getParentFragment();
        if (parent instanceof Listener) {
            ((Listener) parent).onRecordingAction(args.getInt(ARG_TYPE), args.getLong(ARG_RECORDING_ID));
        }
    }
}
