package unnamed;

import android.os.Bundle;

/**
 * Static helpers for reading bundles.
 */
public final class Bundles {
    private Bundles() {
    }

    /** The bundle stored under key, or null. */
    public static Bundle getBundle(String key, Bundle bundle) {
        return bundle.getBundle(key);
    }
}
