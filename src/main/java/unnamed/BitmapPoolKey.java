/*
 * Pool key that identifies a bitmap by its size and Bitmap.Config; two keys are equal when both
 * match, and invoking a key hands it back to the pool that made it for reuse.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolKey implements ReusableKey {
    public Bitmap.Config config;
    public final BitmapKeyPool pool;
    public int size;

    public BitmapPoolKey(BitmapKeyPool bitmapPool) {
        this.pool = bitmapPool;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BitmapPoolKey)) {
            return false;
        }
        BitmapPoolKey bitmapPoolKey = (BitmapPoolKey) other;
        if (size != bitmapPoolKey.size) {
            return false;
        }
        return CatchupUtils.areEqual(config, bitmapPoolKey.config);
    }

    @Override
    public final int hashCode() {
        // Size times 31 plus the config's hash, or 0 for a null config; size 100 with no config
        // gives 3100.
        int i = size * 31;
        Bitmap.Config config2 = config;
        return i + (config2 != null ? config2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapStrings.describe(size, config);
    }

    @Override
    public final void invoke() {
        this.pool.put(this);
    }
}
