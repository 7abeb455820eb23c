package unnamed;

/**
 * An implementation of {@link BoundedCache} that supports eviction by trimming its size.
 */
public final class TrimmingCache extends BoundedCache {

    /**
     * Called when an entry is removed.
     */
    @Override
    public final void entryRemoved(Object key, Object value) {
        BufferInput input = (BufferInput) value;
        RemovalCallbacks callbacks = this.callbacks;
        // Values are released only when callbacks are set and the value is non-null.
        if (callbacks != null && input != null) {
            TrackSelectionScheduler scheduler = callbacks.evictor;
            scheduler.release(input, true);
        }
    }

    /**
     * Callback invoked when the program is low on memory. Tries to decrease memory usage.
     * @param level The level of memory pressure.
     */
    public final void trimToLevel(int level) {
        // 40 or above empties the cache. 20 or above, or exactly 15, halves it: a maxSize of 100
        // trims to 50. Any other level does nothing.
        if (level >= 40) {
            trimToSize(0L);
        } else if (level >= 20 || level == 15) {
            long size;
            // maxSize is read under the cache lock.
            synchronized (this) {
                size = maxSize;
            }

            trimToSize(size / 2L);
        }
    }

    @Override
    public final int sizeOf(Object obj) {
        BufferInput input = (BufferInput) obj;
        // A null entry still counts as size 1, so it occupies space in the bound.
        if (input == null) return 1;

        return input.byteSize();
    }

    public RemovalCallbacks callbacks;

    public TrimmingCache(long maxSize) {
        super(maxSize);
    }
}
