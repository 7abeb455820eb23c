/*
 * An Expirable holder with one mutable timestamp field and no behaviour of its own.
 */
package unnamed;

public final class TimestampHolder implements Expirable {
    public long timestamp;
}
