package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache bounded by the total size of its values, as sizeOf counts it (1 per entry unless a
 * subclass says otherwise). Entries are kept in access order, so trimming drops the least
 * recently used first, and each dropped entry is handed to entryRemoved.
 */
public class BoundedCache {
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(100, 0.75f, true);
    protected long maxSize;
    private long currentSize;

    public BoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /** The size one value takes of maxSize. */
    public int sizeOf(Object value) {
        return 1;
    }

    /** Called for each entry that trimming drops; a subclass releases the value here. */
    public void entryRemoved(Object key, Object value) {
    }

    /** Drops the least recently used entries until the total size is at most size. */
    public synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> iterator = this.entries.entrySet().iterator();
        while (this.currentSize > size && iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            iterator.remove();
            this.currentSize -= sizeOf(entry.getValue());
            entryRemoved(entry.getKey(), entry.getValue());
        }
    }
}
