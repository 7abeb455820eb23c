/*
 * Key built from three fields of a CacheMetadata and compared by value, so two keys copied from
 * matching metadata are equal and hash alike.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey {
    public final long data;
    public final float type;
    public final long value;

    public CacheKey(CacheMetadata cacheMetadata) {
        this.data = cacheMetadata.importJobs;
        this.type = cacheMetadata.cacheByUrl;
        this.value = cacheMetadata.isImporting;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CacheKey) {
                CacheKey cacheKey = (CacheKey) obj;
                return this.data == cacheKey.data && this.type == cacheKey.type && this.value == cacheKey.value;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the fields and folds them as 31*(31*(31+h(data))+h(type))+h(value).
        return Objects.hash(new Object[]{Long.valueOf(this.data), Float.valueOf(this.type), Long.valueOf(this.value)});
    }
}
