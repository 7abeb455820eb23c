package unnamed;

/**
 * How far the device can play a format through audio offload: at all, gapless, and with a
 * changed playback speed. {@link #NONE} is no offload.
 */
public final class OffloadSupport {
    public static final OffloadSupport NONE = new OffloadSupport(false, false, false);

    public final boolean supported;
    public final boolean variableRate;
    public final boolean gapless;

    public OffloadSupport(boolean supported, boolean variableRate, boolean gapless) {
        this.supported = supported;
        this.variableRate = variableRate;
        this.gapless = gapless;
    }
}
