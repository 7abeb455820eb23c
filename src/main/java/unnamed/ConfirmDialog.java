package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.jkqyt.tivi.R;

/**
 * A yes/no question asked on top of the activity (BaseBrowseFragment asks it before it leaves a
 * playing player for the account screen). Only the positive answer is handed back: the shown
 * screen that is a DialogResultListener gets the request code, true, and the given result.
 */
public final class ConfirmDialog extends StyledDialogFragment {
    private static final String TAG = "ConfirmDialog";
    private static final String ARG_STOPS_PLAYBACK = "stopsPlayback";
    private static final String ARG_REQUEST_CODE = "requestCode";
    private static final String ARG_RESULT = "result";

    /**
     * stopsPlayback says that going on ends the playback, which the message then tells. The
     * caller's last argument is the default-argument mask of its call form, which marks the flag
     * after the request code and the result as left at their defaults (false, none): the flag has
     * no use here and the values given are used as they are.
     */
    public static void show(FragmentActivity activity, boolean stopsPlayback, int requestCode, boolean flag,
            Parcelable result, int defaults) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_STOPS_PLAYBACK, stopsPlayback);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putParcelable(ARG_RESULT, result);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int message = requireArguments().getBoolean(ARG_STOPS_PLAYBACK) ? R.string.confirm_stops_playback
                : R.string.confirm_continue;
        return Flags.buildDialog(new AlertDialog.Builder(requireContext()).setMessage(message), R.string.str0394, null,
                R.string.str003a, null);
    }

    /** The positive button (StyledDialogFragment's DialogAction kind 0). */
    @Override
    public void dismissQuietly() {
        dismissInternal(false);
        Bundle args = requireArguments();
        FragmentActivity activity = getActivity();
        DialogResultListener listener = activity == null ? null
                : DialogHelper.findShownScreen(activity.getSupportFragmentManager(), DialogResultListener.class);
        if (listener == null && activity instanceof DialogResultListener) {
            listener = (DialogResultListener) activity;
        }
        if (listener != null) {
            listener.onDialogResult(args.getInt(ARG_REQUEST_CODE), true, args.getParcelable(ARG_RESULT));
        }
    }
}
