/*
 * Immutable holder for a channel list's appearance values, set once through the constructor and
 * read through public final fields.
 */
package unnamed;

public final class ChannelsListStyle {
   public final int logoSize;
   public final int textSize;
   public final int spacing;
   public final int cornerRadius;
   public final int maxLines;
   public final int focusedColor;
   /**
    * The only float field; every other field is an int or a boolean.
    */
   public final float alpha;
   public final int normalColor;
   public final int elevation;
   /**
    * animated, showLogo and isBold are the three boolean flags.
    */
   public final boolean animated;
   public final boolean showLogo;
   public final int itemHeight;
   public final int itemWidth;
   public final int itemPadding;
   public final boolean isBold;
   public final int duration;
   public final int delay;
   public final int marginStart;
   public final int marginEnd;

   /**
    * Takes nineteen values in field order and stores each as given, with no range or colour checks
    * and no defaults.
    */
   public ChannelsListStyle(int logoSize, int textSize, int spacing, int cornerRadius, int maxLines, int focusedColor, float alpha, int normalColor, int elevation, boolean animated, boolean showLogo, int itemHeight, int itemWidth, int itemPadding, boolean isBold, int duration, int delay, int marginStart, int marginEnd) {
      this.logoSize = logoSize;
      this.textSize = textSize;
      this.spacing = spacing;
      this.cornerRadius = cornerRadius;
      this.maxLines = maxLines;
      this.focusedColor = focusedColor;
      this.alpha = alpha;
      this.normalColor = normalColor;
      this.elevation = elevation;
      this.animated = animated;
      this.showLogo = showLogo;
      this.itemHeight = itemHeight;
      this.itemWidth = itemWidth;
      this.itemPadding = itemPadding;
      this.isBold = isBold;
      this.duration = duration;
      this.delay = delay;
      this.marginStart = marginStart;
      this.marginEnd = marginEnd;
   }
}
