package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The group of a key that a grouping map doesn't hold yet (PlaylistGrouper2 groups the stored
 * series of a playlist by key): an empty list, put under the key so that later entries of the key
 * land in the same list.
 */
public final class MapGroups {
    private MapGroups() {}

    public static List newGroup(Map map, Object key) {
        List group = new ArrayList();
        map.put(key, group);
        return group;
    }
}
