package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jkqyt.tivi.R;

/**
 * Asked before a recording or a catch-up download starts while the askDownloadOptions setting is
 * on: shows where the recordings go (the recordings folder setting) and goes on, on the positive
 * button, with the shown browse screen's storage step, as BaseBrowseFragment.startDownloadFlow does
 * without the question.
 */
public final class DownloadOptionsDialog extends StyledDialogFragment {
    private static final String TAG = "DownloadOptionsDialog";
    private static final String ARG_LIVE = "liveRecording";

    /** liveRecording: a recording of the channel rather than a catch-up download; the title says which. */
    public static void show(FragmentActivity activity, boolean liveRecording) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_LIVE, liveRecording);
        DownloadOptionsDialog dialog = new DownloadOptionsDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = requireArguments().getBoolean(ARG_LIVE) ? R.string.str0205 : R.string.download_options_catchup;
        String folder = AppSettings.INSTANCE.getRecordingsFolder();
        return Flags.buildDialog(new AlertDialog.Builder(requireContext()).setTitle(title)
                .setMessage(getString(R.string.download_options_folder, folder)), R.string.str0394, null,
                R.string.str003a, null);
    }

    /** The positive button (StyledDialogFragment's DialogAction kind 0). */
    @Override
    public void dismissQuietly() {
        dismissInternal(false);
        FragmentActivity activity = getActivity();
        BaseBrowseFragment screen = activity == null ? null
                : DialogHelper.findShownScreen(activity.getSupportFragmentManager(), BaseBrowseFragment.class);
        if (screen != null) {
            screen.handleStorageAccess();
        }
    }
}
