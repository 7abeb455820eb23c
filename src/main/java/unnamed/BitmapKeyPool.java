package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps up to 20 used BitmapPoolKeys so that lookups by size and config reuse them instead of
 * making a key per lookup.
 */
public final class BitmapKeyPool {
    public final ArrayDeque<ReusableKey> keys = new ArrayDeque<>();

    public final void put(ReusableKey key) {
        if (keys.size() < 20) {
            keys.offer(key);
        }
    }
}
