/*
 * Wraps a media3 FlagSet as a value object. Equality and hashing delegate to the set, and
 * membership of several indices can be checked at once.
 */
package unnamed;

import androidx.media3.common.FlagSet;

public final class IndexSetHolder {

    public final FlagSet indexSet;

    public IndexSetHolder(FlagSet indexSet) {
        this.indexSet = indexSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexSetHolder)) {
            return false;
        }
        IndexSetHolder holder = (IndexSetHolder) obj;
        return this.indexSet.equals(holder.indexSet);
    }

    @Override
    public final int hashCode() {
        return this.indexSet.hashCode();
    }

    /** Returns whether any of the given indices is set. */
    public final boolean containsAny(int... iArr) {
        // Returns at the first set index. An empty argument list returns false.
        for (int i : iArr) {
            if (this.indexSet.contains(i)) {
                return true;
            }
        }
        return false;
    }
}
