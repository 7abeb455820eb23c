/*
 * Immutable record of a cached value with its key, namespace, id and timestamp. Key and id pass
 * Preconditions.checkNotNull before storing; namespace and value are stored unchecked.
 */
package unnamed;

public final class CacheEntry2 {
    public final String id;
    public final String key;
    public final String namespace;
    public final long timestamp;
    public final Object value;

    public CacheEntry2(String key, String namespace, String id, long timestamp, Object value) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(id);
        this.key = key;
        this.namespace = namespace;
        this.id = id;
        this.timestamp = timestamp;
        this.value = value;
    }
}
