package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for firebase-crashlytics' builder of custom keys (Crashlytics is not served here): the
 * key/value pairs gathered for one update of the crash reports' custom keys.
 */
public final class CustomKeys {
    public Map<String, String> values = new HashMap<>();
}
