package unnamed;

/**
 * A programme's span on the guide's time axis, in epoch seconds, with what the guide asks of it:
 * whether a time falls in it, whether it is live, how far it has run. The time helpers of
 * HashUtils work on it.
 */
public interface ChannelResolver {
    long getId();

    long getStartSeconds();

    long getStopSeconds();

    /** True when timeSeconds falls in [start, stop). */
    boolean isInRange(long timeSeconds);

    /** Whether the programme lies in the catch-up window of the given length. */
    boolean matches(int catchup, boolean flag);

    boolean isLive();

    /** Minutes left to the end, or null when the programme is not running. */
    Integer getScore(Long positionMillis, Long durationMillis);

    /** How far the programme has run, in percent. */
    int getPercent(Long positionMillis);
}
