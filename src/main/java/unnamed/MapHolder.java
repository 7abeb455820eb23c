package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The one shared empty, read-only map: callers hand it out in place of a new empty map
 * (MapUtils.mapOf with no pairs, an empty ProgramsData), so it is compared and hashed like
 * any other empty map.
 */
public final class MapHolder extends AbstractMap implements Serializable {
    public static final MapHolder INSTANCE = new MapHolder();
    public static final MapHolder EMPTY = INSTANCE;
    /** The same map where a caller hands it on as the (empty) parameters of a back-end call. */
    public static final MapHolder key = INSTANCE;

    private MapHolder() {
    }

    @Override
    public Set<Map.Entry> entrySet() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "{}";
    }

    /** Keeps the one instance on deserialization. */
    private Object readResolve() {
        return INSTANCE;
    }
}
