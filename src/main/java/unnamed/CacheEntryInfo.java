/*
 * Holds a timed entry with its timestamp and count, and records whether that source is a
 * CachedSource flagged as cached.
 */
package unnamed;

public final class CacheEntryInfo {
    public final int count;
    public final boolean fromCache;
    public final TimedEntry source;
    public final long timestamp;

    public CacheEntryInfo(TimedEntry source, long timestamp, int count) {
        this.source = source;
        this.timestamp = timestamp;
        this.count = count;
        this.fromCache = source instanceof CachedSource && ((CachedSource) source).cached;
    }
}
