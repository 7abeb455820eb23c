package unnamed;

/**
 * The values of a FocusRequest while it is being put together.
 */
public final class FocusRequestBuilder {
    public int focusGain;
    public Object audioAttributes;
    public boolean willPauseWhenDucked;
    public boolean acceptsDelayedFocusGain;
}
