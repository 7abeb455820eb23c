/*
 * Mutable holder of view position, size, spacing, tint, style mode and state flags, with no
 * behaviour; fields keep Java defaults until set.
 */
package unnamed;

public final class ViewOptions {
   public int x;
   public boolean isVisible;
   public int height;
   public int paddingEnd;
   public int tint;
   public boolean animated;
   public int marginBottom;
   public boolean hasBorder;
   public int width;
   public int marginTop;
   public boolean selected;
   public int paddingStart;
   public int y;
   public ChannelsListStyle mode;
   public boolean isEnabled;
   public boolean showTitle;
}
