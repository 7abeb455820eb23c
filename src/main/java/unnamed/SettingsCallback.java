package unnamed;

/**
 * Writes one setting by its index; index 28 is "historyDayCount", which the number of items
 * screen stores when a number is tapped.
 */
public final class SettingsCallback implements ResultFunction {
    public final int index;

    public SettingsCallback(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        new PreferenceDelegate<Integer>("historyDayCount", 0).set(value);
        return UnitValue.INSTANCE;
    }
}
