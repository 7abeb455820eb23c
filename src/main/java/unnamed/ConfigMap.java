package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A set of config values by key, as MultiTypeWrapper type 23 keeps the last one applied. Two are
 * equal when they hold the same keys with equal values, which is what updateConfig compares.
 */
public final class ConfigMap {
    public static final ConfigMap EMPTY = new ConfigMap(Collections.emptyMap());

    public final Map importJobs;

    public ConfigMap(Map values) {
        this.importJobs = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigMap && importJobs.equals(((ConfigMap) other).importJobs);
    }

    @Override
    public int hashCode() {
        return importJobs.hashCode();
    }
}
