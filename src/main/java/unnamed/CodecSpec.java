package unnamed;

/** A decoder as CodecFlag creates it: its name, and whether it runs with no output surface. */
public final class CodecSpec {
    public final String codecName;
    public final boolean detachedSurfaceSupported;

    public CodecSpec(String codecName, boolean detachedSurfaceSupported) {
        this.codecName = codecName;
        this.detachedSurfaceSupported = detachedSurfaceSupported;
    }
}
