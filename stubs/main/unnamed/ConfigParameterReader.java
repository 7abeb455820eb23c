package unnamed;

import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Stand-in for the remote-config service's value reader (firebase-config is not served here):
 * reads a key from a store, and the patterns a boolean value is read by. No listener is
 * registered here, so telling of a read reaches no one.
 */
public final class ConfigParameterReader {

    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;

    public ConfigParameterReader(ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /** The key's value as a string, or null when the store holds no values or not this key. */
    public static String getCachedString(ConfigCache cache, String key) {
        ConfigSnapshot snapshot = cache.getSnapshot();
        if (snapshot == null) {
            return null;
        }
        try {
            return snapshot.values.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Tells the service's listeners that a key was read from the activated values. */
    public void notifyListeners(String key, ConfigSnapshot snapshot) {
    }
}
