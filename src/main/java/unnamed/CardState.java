package unnamed;

/**
 * The card and row dimensions for the current column count, as DeviceProfile.createProfile builds
 * them (the order of its constructor call): the plain floats as DeviceProfile picks them, the
 * heights, padding, icon and text sizes in pixels. Holders keep the instance they were laid out
 * with and compare it with DeviceProfile.profile, so two profiles with the same values are equal.
 */
public final class CardState {
    public final float titleTextSize;
    /** The height of a channel row (the guide's), and of the row expanded to show its programme. */
    public final int baseHeight;
    public final int totalHeight;
    public final float subtitleTextSize;
    public final float margin;
    public final float ratio;
    public final float scale;
    public final int padding;
    public final int iconSize;
    public final int textSize;
    public final float offset;
    /** A channel logo's width, one and a half times its height (logoHeight), truncated. */
    public final int logoWidth;
    public final int logoHeight;

    public CardState(float titleTextSize, int baseHeight, int totalHeight, float subtitleTextSize, float margin, float ratio,
            float scale, int padding, int iconSize, int textSize, float offset, int logoWidth, int logoHeight) {
        this.titleTextSize = titleTextSize;
        this.baseHeight = baseHeight;
        this.totalHeight = totalHeight;
        this.subtitleTextSize = subtitleTextSize;
        this.margin = margin;
        this.ratio = ratio;
        this.scale = scale;
        this.padding = padding;
        this.iconSize = iconSize;
        this.textSize = textSize;
        this.offset = offset;
        this.logoWidth = logoWidth;
        this.logoHeight = logoHeight;
    }

    /**
     * The small text of a row (a programme's time, a card's badge) under its callers' names: the
     * profile's smallest size, scale (12, 13, 14 or 16 by column count, one step below
     * subtitleTextSize).
     */
    public float getTimeTextSize() {
        return scale;
    }

    public float getBadgeTextSize() {
        return scale;
    }

    /**
     * A history programme row's texts (ProgramItemHolder) under its names, sized as the programme
     * row of ProgramItemViewHolder sizes the same texts: the title (description) at titleTextSize,
     * the time range, duration and time left (label) at subtitleTextSize, and the programme's own
     * subtitle (title) at the small text size.
     */
    public float getDescriptionSize() {
        return titleTextSize;
    }

    public float getLabelSize() {
        return subtitleTextSize;
    }

    public float getTitleSize() {
        return getTimeTextSize();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardState)) {
            return false;
        }
        CardState o = (CardState) other;
        return Float.compare(titleTextSize, o.titleTextSize) == 0 && baseHeight == o.baseHeight && totalHeight == o.totalHeight
                && Float.compare(subtitleTextSize, o.subtitleTextSize) == 0 && Float.compare(margin, o.margin) == 0
                && Float.compare(ratio, o.ratio) == 0 && Float.compare(scale, o.scale) == 0 && padding == o.padding
                && iconSize == o.iconSize && textSize == o.textSize && Float.compare(offset, o.offset) == 0
                && logoWidth == o.logoWidth && logoHeight == o.logoHeight;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(titleTextSize);
        result = 31 * result + baseHeight;
        result = 31 * result + totalHeight;
        result = 31 * result + Float.hashCode(subtitleTextSize);
        result = 31 * result + Float.hashCode(margin);
        result = 31 * result + Float.hashCode(ratio);
        result = 31 * result + Float.hashCode(scale);
        result = 31 * result + padding;
        result = 31 * result + iconSize;
        result = 31 * result + textSize;
        result = 31 * result + Float.hashCode(offset);
        result = 31 * result + logoWidth;
        return 31 * result + logoHeight;
    }
}
