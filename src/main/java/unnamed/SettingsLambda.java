package unnamed;

/**
 * Writes one setting by its index; index 9 is "isWhiteSelectionColor", which the colours screen
 * stores when the white or the accent entry is tapped.
 */
public final class SettingsLambda implements ResultFunction {
    public final int index;

    public SettingsLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        new PreferenceDelegate<Boolean>("isWhiteSelectionColor", false).set(value);
        return UnitValue.INSTANCE;
    }
}
