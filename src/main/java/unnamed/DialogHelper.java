package unnamed;

import androidx.fragment.app.Fragment;

import com.jkqyt.tivi.R;

/**
 * The messages a browse screen shows in place of an action it can't take (BaseBrowseFragment's
 * recording and reminder entries).
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Recordings and reminders are there only while FeatureFlags.isRecordingAvailable says so;
     * otherwise the screen says why nothing happened.
     */
    public static void showRecordingUnavailable(Fragment fragment) {
        ViewUtilsKt.showShortToastRes(fragment.getContext(), R.string.recording_unavailable);
    }
}
