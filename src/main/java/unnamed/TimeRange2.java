/*
 * Immutable start and end pair. UNSET sets both ends to Long.MIN_VALUE + 1 as a marker.
 */
package unnamed;

public final class TimeRange2 {

    public final long start;
    public final long end;

    public TimeRange2(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static final TimeRange2 UNSET = new TimeRange2(-9223372036854775807L, -9223372036854775807L);
}
