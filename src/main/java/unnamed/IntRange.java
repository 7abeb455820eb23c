/*
 * Integer progression from first to last with a step, where every empty range counts as equal to
 * every other.
 */
package unnamed;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY;

    public IntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // Empty ranges are equal whatever their bounds. Non-empty ranges compare only first and
        // last, and the step is ignored.
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange intRange = (IntRange) obj;
        return this.getFirst() == intRange.getFirst() && this.getLast() == intRange.getLast();
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1 so the hash agrees with equals. The range 2..5 hashes to
        // 2*31+5 = 67.
        if (isEmpty()) {
            return -1;
        }
        return (this.getFirst() * 31) + this.getLast();
    }

    @Override
    public final boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    @Override
    public final String toString() {
        return this.getFirst() + ".." + this.getLast();
    }

    static {
        // 1..0 is empty because first exceeds last.
        IntRange intRange = new IntRange(1, 0, 1);
        EMPTY = intRange;
    }
}
