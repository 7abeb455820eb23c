package unnamed;

/**
 * A point in time in milliseconds: the time the app went to the background, which a session's
 * data keeps (SessionData.backgroundTime) to tell when a new session starts.
 */
public final class TimeValue {
    public final long ms;

    public TimeValue(long ms) {
        this.ms = ms;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TimeValue && this.ms == ((TimeValue) obj).ms);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.ms);
    }

    @Override
    public final String toString() {
        return "Time(ms=" + this.ms + ")";
    }
}
