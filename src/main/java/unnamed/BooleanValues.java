package unnamed;

/**
 * Boolean helpers of the settings screens: a stored switch value read through a delegate may be
 * absent, and a switch shows an absent value as off.
 */
public final class BooleanValues {
    private BooleanValues() {
    }

    /** The value of a boxed boolean, false when it is null. */
    public static boolean toPrimitive(Boolean value) {
        return value != null && value;
    }
}
