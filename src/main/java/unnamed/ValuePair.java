/*
 * Immutable, ordered pair of seek points whose equality, hash and text form all come from both
 * points.
 */
package unnamed;

import androidx.media3.extractor.SeekPoint;

/**
 * A container for two seek points.
 */
public final class ValuePair {
    public final SeekPoint first;
    public final SeekPoint second;

    public ValuePair(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ValuePair valuePair = (ValuePair) obj;
        // Both points must be non-null, because equals, hashCode and toString all call methods on
        // them.
        return first.equals(valuePair.first) && second.equals(valuePair.second);
    }

    @Override
    public final int hashCode() {
        // The hash is computed as 31 × hash(first) + hash(second), so swapping the points
        // generally changes it, in line with the ordered equals.
        return first.hashCode() * 31 + second.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        StringBuilder withFirst = sb.append(first);
        // The second point, preceded by ", ", is added only when it differs from the first, so
        // equal points are printed once.
        return StringBuilders.finish(withFirst, first.equals(second) ? "" : ", " + second, "]");
    }
}
