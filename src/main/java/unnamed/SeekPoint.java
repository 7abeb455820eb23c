package unnamed;

/**
 * A point in a stream to seek to: the time of the point and the byte position in the stream where
 * reading starts for it.
 */
public final class SeekPoint {
    /** The point at the start of the stream: time 0 at position 0. */
    public static final SeekPoint ZERO = new SeekPoint(0L, 0L);

    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SeekPoint other = (SeekPoint) obj;
        return timeUs == other.timeUs && position == other.position;
    }

    @Override
    public final int hashCode() {
        return (((int) timeUs) * 31) + ((int) position);
    }

    @Override
    public final String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
