package unnamed;

/** One log request handed to a logging backend. */
public interface LogEvent {
    /** When the request was made, in nanoseconds since the epoch. */
    long getTimestampNanos();

    /** Where the request was made; its string form names the class, method and line. */
    Object getLogSite();
}
