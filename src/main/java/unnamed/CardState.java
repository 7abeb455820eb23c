package unnamed;

/**
 * The card and row dimensions for the current column count, as DeviceProfile.createProfile builds
 * them (the order of its constructor call): the plain floats as DeviceProfile picks them, the
 * heights, padding, icon and text sizes in pixels. Holders keep the instance they were laid out
 * with and compare it with DeviceProfile.profile, so two profiles with the same values are equal.
 */
public final class CardState {
    public final float titleSize;
    public final int baseHeight;
    public final int totalHeight;
    public final float subtitleSize;
    public final float margin;
    public final float ratio;
    public final float scale;
    public final int padding;
    public final int iconSize;
    public final int textSize;
    public final float offset;
    /** One and a half times collapsedSize, truncated. */
    public final int expandedSize;
    public final int collapsedSize;

    public CardState(float titleSize, int baseHeight, int totalHeight, float subtitleSize, float margin, float ratio,
            float scale, int padding, int iconSize, int textSize, float offset, int expandedSize, int collapsedSize) {
        this.titleSize = titleSize;
        this.baseHeight = baseHeight;
        this.totalHeight = totalHeight;
        this.subtitleSize = subtitleSize;
        this.margin = margin;
        this.ratio = ratio;
        this.scale = scale;
        this.padding = padding;
        this.iconSize = iconSize;
        this.textSize = textSize;
        this.offset = offset;
        this.expandedSize = expandedSize;
        this.collapsedSize = collapsedSize;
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
        return Float.compare(titleSize, o.titleSize) == 0 && baseHeight == o.baseHeight && totalHeight == o.totalHeight
                && Float.compare(subtitleSize, o.subtitleSize) == 0 && Float.compare(margin, o.margin) == 0
                && Float.compare(ratio, o.ratio) == 0 && Float.compare(scale, o.scale) == 0 && padding == o.padding
                && iconSize == o.iconSize && textSize == o.textSize && Float.compare(offset, o.offset) == 0
                && expandedSize == o.expandedSize && collapsedSize == o.collapsedSize;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(titleSize);
        result = 31 * result + baseHeight;
        result = 31 * result + totalHeight;
        result = 31 * result + Float.hashCode(subtitleSize);
        result = 31 * result + Float.hashCode(margin);
        result = 31 * result + Float.hashCode(ratio);
        result = 31 * result + Float.hashCode(scale);
        result = 31 * result + padding;
        result = 31 * result + iconSize;
        result = 31 * result + textSize;
        result = 31 * result + Float.hashCode(offset);
        result = 31 * result + expandedSize;
        return 31 * result + collapsedSize;
    }
}
