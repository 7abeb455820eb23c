package unnamed;

import android.util.LruCache;

/**
 * A cache of at most maxSize entries that drops the least recently used one when full (DeviceProbe
 * 28 and 29 make VodRepository's two caches of 100: loaded entries by id, item pages by key); kind
 * tells the two apart.
 */
public final class BoundedValue extends LruCache {
    public final int kind;

    public BoundedValue(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }
}
