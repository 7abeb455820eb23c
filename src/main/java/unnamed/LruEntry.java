/*
 * Plain mutable record with left and right links, a red flag, a priority and a long value.
 */
package unnamed;

public final class LruEntry {
    public SampleWindow left;
    public boolean isRed;
    public int priority;
    public SampleWindow right;
    public long value;
}
