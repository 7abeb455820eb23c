/*
 * Mutable holder for visibility, focus, edge positions, size, margins and offsets, with no
 * behavior.
 */
package unnamed;

public final class LayoutInfo {

    public boolean visible;

    public boolean focused;

    public int left;

    public int top;

    public int right;

    public int bottom;

    public int width;

    public int height;

    public int marginStart;

    public int marginEnd;

    public int[] offsets;
}
