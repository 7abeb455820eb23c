package unnamed;

/**
 * Plain mutable holder of an index, a count and two flags.
 */
public final class StateHolder6 {
    public int index;
    public boolean enabled;
    public int count;
    public boolean dirty;
}
