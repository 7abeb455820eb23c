/*
 * Expirable value holding only a mutable long timestamp.
 */
package unnamed;

public final class TimestampedValue implements Expirable {
    public long timestamp;
}
