package unnamed;

import androidx.fragment.app.Fragment;

/** Reads a screen's arguments: the Parcelable its fragment arguments hold under "args". */
public final class OwnerLookup {
    private OwnerLookup() {
    }

    public static Object resolve(Fragment fragment) {
        return FeatureFlags.resolve(fragment);
    }
}
