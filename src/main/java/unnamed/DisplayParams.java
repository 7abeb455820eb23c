/*
 * Mutable holder for a ratio, a level and an offset, with no behavior of its own.
 */
package unnamed;

public final class DisplayParams {
    public float ratio;
    public int level;
    public int offset;
}
