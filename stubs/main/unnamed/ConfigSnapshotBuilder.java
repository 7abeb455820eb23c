package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the builder of a set of remote-config values (firebase-config is not served here).
 */
public final class ConfigSnapshotBuilder {

    public JSONObject configs = new JSONObject();

    /** A copy, so later changes to configs don't reach the built set. */
    public ConfigSnapshot build() throws JSONException {
        return new ConfigSnapshot(new JSONObject(configs.toString()));
    }
}
