package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity;

import com.jkqyt.tivi.R;

/**
 * The messages a browse screen shows in place of an action it can't take (BaseBrowseFragment's
 * recording and reminder entries).
 */
public final class DialogHelper {
    /** The state the app left in for another app (applyScreenState); null before that. */
    public static volatile ScreenState leftState;

    private DialogHelper() {
    }

    /**
     * Recordings and reminders are there only while FeatureFlags.isRecordingAvailable says so;
     * otherwise the screen says why nothing happened.
     */
    public static void showRecordingUnavailable(Fragment fragment) {
        ViewUtilsKt.showShortToastRes(fragment.getContext(), R.string.recording_unavailable);
    }

    /**
     * The account is shown by the premium flow's host (UnlockPremiumActivity opens on the
     * subscription details, SubscriptionFragment, whose first action is the account).
     */
    public static void openAccountScreen(Fragment fragment) {
        FeatureFlags.startActivity(fragment, UnlockPremiumActivity.class, null);
    }

    /** Keeps the state the app is in as it hands the user to another app. */
    public static void applyScreenState(ScreenState state) {
        leftState = state;
    }

    /**
     * The deepest resumed fragment of the given type under manager: the screen shown, not a host
     * around it. A dialog shown on the activity finds its screen this way.
     */
    public static <T> T findShownScreen(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isResumed()) {
                continue;
            }
            T inner = findShownScreen(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
