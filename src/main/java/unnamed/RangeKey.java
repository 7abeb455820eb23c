/*
 * Immutable key of a start, an end and an inclusive flag, with value equality and a matching hash
 * so equal keys collide in hash maps.
 */
package unnamed;

public final class RangeKey {
    public final long start;
    public final long end;
    public final boolean inclusive;

    public RangeKey(long j, long j2, boolean z) {
        this.start = j;
        this.end = j2;
        this.inclusive = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RangeKey) {
                RangeKey rangeKey = (RangeKey) obj;
                return this.start == rangeKey.start && this.end == rangeKey.end && this.inclusive == rangeKey.inclusive;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.start;
        long j2 = this.end;
        // Each long folds its high half into its low half by XOR, and the flag maps to 1231 or
        // 1237; the parts combine with factor 31. Example: start 1, end 2, inclusive true gives
        // (1*31+2)*31+1231 = 2254.
        return ((((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + (this.inclusive ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        StringBuilder append = StringFormatter.open(this.start, "", "").append(this.end);
        append.append("");
        append.append(this.inclusive);
        append.append("");
        return append.toString();
    }
}
