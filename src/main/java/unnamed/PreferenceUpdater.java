package unnamed;

/**
 * Writes one AppSettings preference from the boxed value handed to invoke; which one is chosen by
 * mode (5: the second part of the stored location, as GeneralUtils.storeLocation writes it).
 */
public final class PreferenceUpdater implements ResultFunction {
    public final int mode;

    public PreferenceUpdater(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 5:
                AppSettings.INSTANCE.setStoredSecond((Long) value);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("No preference for mode " + mode);
        }
    }
}
