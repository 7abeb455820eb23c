/*
 * Defines one measurement flag under a fixed identifier string, with false as its default.
 */
package unnamed;

public final class FlagRegistry {
    public static final MeasurementFlag FLAG = ServerTokenFlags.INT_FLAG.defineFlag("45767976", false);
}
