package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformingIterator {
    /**
     * Wraps an iterator of map entries and yields the value of each entry.
     */
    public MapValueIterator(Iterator iterator) {
        super(iterator);
    }

    @Override
    public final Object transform(Object obj) {
        // Each element must be a Map.Entry, or the cast throws ClassCastException.
        return ((Map.Entry) obj).getValue();
    }
}
