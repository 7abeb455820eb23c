package unnamed;

/** Tells whether a timestamp in microseconds is a sentinel value rather than a real time. */
public interface TimestampFilter {
    boolean isSentinel(long tsUs);
}
