/*
 * Holds a single static flag, built once when the class loads, through
 * ServerTokenFlags.INT_FLAG.createFlag.
 */
package unnamed;

public final class ConfigConstants {
    public static final MeasurementFlag DEFAULT_FLAG_VALUE = ServerTokenFlags.INT_FLAG.createFlag("45752928", false);
}
