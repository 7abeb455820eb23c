package unnamed;

import android.content.SharedPreferences;

/**
 * Binds a setting of a settings object to its preferences file, with the value read while none is
 * stored; the setting is then kept under its property's name (ConnectionHolder).
 */
public final class PreferenceBinder {
    private PreferenceBinder() {
    }

    public static ConnectionHolder connect(SharedPreferences preferences, Object defaultValue) {
        return new ConnectionHolder(preferences, defaultValue);
    }
}
