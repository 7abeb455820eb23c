/*
 * Holds a start time, a duration and a copied list of entries, and derives the end time from the
 * first two.
 */
package unnamed;

import java.util.List;

public final class TimeRange {

    public final long startTime;

    public final long endTime;

    public final long duration;

    public final Defaults3 entries;

    public TimeRange(long startTimeUs, long durationUs, List list) {
        this.entries = Defaults3.copyOfCollection(list);

        this.startTime = startTimeUs;
        this.duration = durationUs;

        // -9223372036854775807L marks an unset time.
        if (startTimeUs != -9223372036854775807L && durationUs != -9223372036854775807L) {
            this.endTime = startTimeUs + durationUs;
        } else {
            this.endTime = -9223372036854775807L;
        }
    }
}
