package unnamed;

import java.util.WeakHashMap;

/**
 * The per-view cache that the view helpers keep, keyed weakly by view; the frame task of
 * TaskRunnable3 type 1 touches it before it reposts itself.
 */
public final class WeakCacheHolder {
    public static final WeakHashMap cache = new WeakHashMap();

    private WeakCacheHolder() {
    }
}
