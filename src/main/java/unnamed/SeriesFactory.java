package unnamed;

import android.os.Bundle;

/**
 * Makes the series screen with its argument: the one flag that the main activity's navigation hands
 * every screen (NavigationArgs), under the key "args" where FeatureFlags.resolve reads it.
 */
public final class SeriesFactory {

    private SeriesFactory() {
    }

    public static VodBrowseFragment create(boolean isOpenedFromNavigation) {
        VodBrowseFragment fragment = new VodBrowseFragment();

        // The arguments go under the key "args", as TvGuideFactory puts them.
        Bundle arguments = new Bundle();
        arguments.putParcelable("args", new NavigationArgs(isOpenedFromNavigation));
        fragment.setArguments(arguments);

        return fragment;
    }
}
