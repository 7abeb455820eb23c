package unnamed;

import android.os.Bundle;

/**
 * Makes the TV guide screen with its argument: the one flag that the main activity's navigation
 * hands every screen (NavigationArgs), under the key "args" where FeatureFlags.resolve reads it.
 */
public final class TvGuideFactory {

    private TvGuideFactory() {
    }

    public static TvGuideFragment create(boolean isOpenedFromNavigation) {
        TvGuideFragment tvGuideFragment = new TvGuideFragment();

        NavigationArgs guideArgs = new NavigationArgs(isOpenedFromNavigation);

        // The arguments go under the key "args".
        Bundle arguments = new Bundle();
        arguments.putParcelable("args", guideArgs);
        tvGuideFragment.setArguments(arguments);

        return tvGuideFragment;
    }

    /**
     * The programme window the guide opens on at the app's start: none, the guide opens at now, so
     * the last channel plays live.
     */
    public static ActionCallback defaultStartTime() {
        return null;
    }
}
