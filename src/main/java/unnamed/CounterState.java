package unnamed;

/**
 * These are plain mutable counters with no range checks, so callers keep them consistent.
 */
public final class CounterState {
    public BaseViewHolder source;
    public int step;
    public int total;
    public int limit;
    public int count;
}
