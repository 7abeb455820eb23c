/*
 * Immutable triple of longs that sorts by sortKey alone, while equality and hashing use all three
 * values.
 */
package unnamed;

import java.util.Objects;

public final class SortableTriple implements Comparable {

    public final long sortKey;
    public final long valueA;
    public final long valueB;

    public SortableTriple(long j, long j2, long j3) {
        this.sortKey = j;
        this.valueA = j2;
        this.valueB = j3;
    }

    @Override
    public final int compareTo(Object obj) {
        // Two triples with the same sortKey but different values compare as 0 yet are not equal,
        // so sorted sets or maps keyed on this type treat them as duplicates.
        return Long.compare(this.sortKey, ((SortableTriple) obj).sortKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortableTriple)) {
            return false;
        }
        SortableTriple other = (SortableTriple) obj;
        return this.sortKey == other.sortKey && this.valueA == other.valueA && this.valueB == other.valueB;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Long.valueOf(this.sortKey), Long.valueOf(this.valueA), Long.valueOf(this.valueB)});
    }
}
