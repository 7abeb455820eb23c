package unnamed;

import android.os.Bundle;

/**
 * Makes the movies screen with its argument: the one flag that the main activity's navigation hands
 * every screen (NavigationArgs), under the key "args" where FeatureFlags.resolve reads it.
 */
public final class MoviesFactory {

    private MoviesFactory() {
    }

    public static VodBrowseFragment2 create(boolean isOpenedFromNavigation) {
        VodBrowseFragment2 fragment = new VodBrowseFragment2();

        // The arguments go under the key "args", as TvGuideFactory puts them.
        Bundle arguments = new Bundle();
        arguments.putParcelable("args", new NavigationArgs(isOpenedFromNavigation));
        fragment.setArguments(arguments);

        return fragment;
    }
}
