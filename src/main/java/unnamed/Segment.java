/*
 * Immutable time segment with a start and end in milliseconds and a speed divisor. It is compared
 * and hashed by all three values and printed as labelled text.
 */
package unnamed;

import java.util.Objects;

import java.util.Locale;

public final class Segment {

    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    /**
     * The parameter order is start, divisor, end, unlike the field order; because an int widens to
     * long, swapped arguments still compile.
     */
    public Segment(long startTimeMs, int speedDivisor, long endTimeMs) {
        // The range must be non-empty: start 100 with end 100 passes false to the check, while end
        // 101 passes true.
        MediaChecks.checkStateValid(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so getClass equality accepts only Segment itself.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Segment segment = (Segment) obj;
        return this.startTimeMs == segment.startTimeMs && this.endTimeMs == segment.endTimeMs && this.speedDivisor == segment.speedDivisor;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
    }

    @Override
    public final String toString() {
        String defaultString = Defaults4.DEFAULT_STRING;
        Locale locale = Locale.US;
        return StringFormatter.builderOf(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=").append(this.endTimeMs)
                .append(", speedDivisor=").append(this.speedDivisor).toString();
    }
}
