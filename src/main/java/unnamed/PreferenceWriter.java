package unnamed;

/**
 * Writes one AppSettings preference from the boxed value handed to invoke; which one is chosen by
 * mode (1: the first part of the stored location, as GeneralUtils.storeLocation writes it).
 */
public final class PreferenceWriter implements ResultFunction {
    public final int mode;

    public PreferenceWriter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 1:
                AppSettings.INSTANCE.setStoredFirst((Long) value);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("No preference for mode " + mode);
        }
    }
}
