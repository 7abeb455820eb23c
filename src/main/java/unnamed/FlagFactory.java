package unnamed;

/**
 * The server flag factory of ServerTokenFlags (a copy of the Play services flag factory): it
 * defines boolean flags by name in its config. No flag service is bound here to override a flag,
 * so each flag answers its default, as the measurement flags do.
 */
public final class FlagFactory {
    public final int kind;
    public final ServerFlagConfig config;

    public FlagFactory(int kind, ServerFlagConfig config) {
        this.kind = kind;
        this.config = config;
    }

    /** A boolean flag of the given name; callers read it through get(). */
    public final MeasurementFlag defineFlag(String name, boolean defaultValue) {
        return new MeasurementFlag(name, defaultValue);
    }

    /** Same as defineFlag: the callers use three names for the one factory call. */
    public final MeasurementFlag createFlag(String name, boolean defaultValue) {
        return defineFlag(name, defaultValue);
    }

    /** Same as defineFlag. */
    public final MeasurementFlag defineBoolean(String name, boolean defaultValue) {
        return defineFlag(name, defaultValue);
    }
}
