package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for a set of remote-config values (firebase-config is not served here): the values by
 * key.
 */
public final class ConfigSnapshot {

    public final JSONObject values;

    ConfigSnapshot(JSONObject values) {
        this.values = values;
    }

    public static ConfigSnapshotBuilder newBuilder() {
        return new ConfigSnapshotBuilder();
    }

    /** The rollouts the values came with; nothing is fetched here, so none. */
    public final JSONArray rollouts = new JSONArray();

    /** The template version of the values; 0 for values never fetched. */
    public long timestamp;
}
