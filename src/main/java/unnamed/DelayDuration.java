/*
 * Holds a delay in milliseconds, rejected at construction if negative; ZERO is the shared no-delay
 * value.
 */
package unnamed;

public final class DelayDuration
{
    public static final DelayDuration ZERO = new DelayDuration(0);
    public final long durationMillis; // non-negative

    public DelayDuration(long durationMillis) {
        MediaChecks.checkStateValid(durationMillis >= 0);
        this.durationMillis = durationMillis;
    }
}
