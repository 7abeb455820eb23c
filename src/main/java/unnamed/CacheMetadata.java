package unnamed;

/** The values a CacheKey is made from, set before the key is built. */
public final class CacheMetadata {
    public long importJobs;
    public float cacheByUrl;
    public long isImporting;
}
