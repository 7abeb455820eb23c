package unnamed;

/**
 * Holds four values and a timestamp, fixed at construction and stored as given with no null
 * checks.
 */
public final class TimedQuad implements Quad, Expirable {
    public final IndexedValue first;
    public final IndexedValue fourth;
    public final IndexedValue second;
    public final IndexedValue third;
    public final long timestamp;

    public TimedQuad(IndexedValue first, IndexedValue second, IndexedValue third, IndexedValue fourth, long timestamp) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.timestamp = timestamp;
    }
}
