package unnamed;

/**
 * Hashes of enum values that the code keeps as their int codes (the tool turned the enum fields
 * of data classes into ints).
 */
public final class EnumCodes {
    private EnumCodes() {
    }

    /** The code itself stands for the value, so equal values hash alike in every run. */
    public static int hashOf(int code) {
        return code;
    }
}
