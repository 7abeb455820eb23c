/*
 * Acts as a two-argument predicate over a group id and a source id and returns a Boolean. It first
 * checks the source's position in positionById against minPosition. It then scans the group's
 * PlaylistTvgSourceAssignment list in itemsByGroup for an entry whose tvgSourceId equals the
 * source id. All three inputs are set at construction and only read by invoke.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class PlaylistItemFilter implements Function2 {
    public final LinkedHashMap positionById;
    public final int minPosition;
    public final Map itemsByGroup;

    public PlaylistItemFilter(LinkedHashMap linkedHashMap, int minPosition, Map map) {
        this.positionById = linkedHashMap;
        this.minPosition = minPosition;
        this.itemsByGroup = map;
    }

    // True when the source sits past the minimum position and the group has an assignment to it.
    @Override
    public final Object invoke(Object first, Object second) {
        Long groupId = (Long) first;
        // getClass() is called only so a null group id throws NullPointerException; the unboxing
        // just below does the same for a null source id.
        groupId.getClass();
        Long sourceIdBoxed = (Long) second;
        long sourceId = sourceIdBoxed.longValue();
        
        Integer position = (Integer) this.positionById.get(sourceIdBoxed);
        boolean matches = false;
        // The bound is strict: with minPosition 2, a source at position 2 yields false while one
        // at 3 goes on to the list check. A source missing from the map also yields false.
        if (position != null && position.intValue() > this.minPosition) {
            List list = (List) this.itemsByGroup.get(groupId);
            if (list != null && !list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Long tvgSourceId = ((PlaylistTvgSourceAssignment) it.next()).tvgSourceId;
                    // Assignments without a tvgSourceId are skipped, and the loop stops at the
                    // first match.
                    if (tvgSourceId != null && tvgSourceId.longValue() == sourceId) {
                        matches = true;
                        break;
                    }
                }
            }
        }
        return Boolean.valueOf(matches);
    }
}
