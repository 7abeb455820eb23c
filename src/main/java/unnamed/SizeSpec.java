package unnamed;

/**
 * The text sizes (sp) of the channel and card titles, for the font size setting: height is the
 * title's size (channel lists, search cards), textSize the smaller line's (episode rows).
 */
public final class SizeSpec {
    public final float height;
    public final float textSize;

    public SizeSpec(float height, float textSize) {
        this.height = height;
        this.textSize = textSize;
    }
}
