/*
 * Pairs a clock with a map of BackoffSettings keyed by EventPriority and computes retry delays
 * from them; equality and hash cover both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
    public final TimeSource clock;
    public final HashMap values;

    public SchedulerConfig(TimeSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig config = (SchedulerConfig) o;
        return clock.equals(config.clock) && values.equals(config.values);
    }

    public final int hashCode() {
        return ((clock.hashCode() ^ 1000003) * 1000003) ^ values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }

    /**
     * The delay is 3^(retryAttempt-1) times delta times a log-based multiplier of at least 1,
     * raised to the time left until eventCount and capped at maxDelay; priority needs an entry in
     * values.
     */
    public final long calculateBackoffDelay(EventPriority priority, long eventCount, int retryAttempt) {
        long timeOffset = eventCount - clock.getTimeMillis();
        BackoffSettings strategy = (BackoffSettings) values.get(priority);
        long j2 = strategy.delta;
        long nonZeroJ2 = j2 > 1 ? j2 : 2L;
        // Example: delta 1000 on attempt 2 gives ln 10000 / ln 1000 = 4/3, so 3 * 1000 * 4/3 =
        // 4000; on attempt 1 the log of 0 is negative infinity and the multiplier becomes 1.
        double multiplier = Math.max(1, Math.log(10000.0d) / Math.log(nonZeroJ2 * (retryAttempt - 1)));
        return Math.min(Math.max((long) (Math.pow(3, retryAttempt - 1) * j2 * multiplier), timeOffset), strategy.maxDelay);
    }
}
