package unnamed;

/**
 * The values of an OffloadSupport while they are worked out; gapless and a variable rate count
 * only where offload is supported at all.
 */
public final class OffloadCapabilityBuilder {
    public boolean supported;
    public boolean variableRate;
    public boolean gapless;

    public final OffloadSupport build() {
        if (!supported) {
            return OffloadSupport.NONE;
        }
        return new OffloadSupport(true, variableRate, gapless);
    }
}
