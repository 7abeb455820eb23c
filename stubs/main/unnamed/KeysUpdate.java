package unnamed;

import java.util.Map;

/**
 * Stand-in for firebase-crashlytics' set of custom keys built from a {@link CustomKeys} (Crashlytics
 * is not served here): the pairs one update sets.
 */
public final class KeysUpdate {
    public final Map<String, String> values;

    public KeysUpdate(CustomKeys keys) {
        this.values = keys.values;
    }
}
