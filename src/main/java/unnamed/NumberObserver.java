package unnamed;

/**
 * Writes one number setting by its index; index 4 is "daysToKeepTvGuide", which the days list
 * screen stores when a number is tapped.
 */
public final class NumberObserver implements ResultFunction {
    public final int index;

    public NumberObserver(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        new PreferenceDelegate<Integer>("daysToKeepTvGuide", 3).set(value);
        return UnitValue.INSTANCE;
    }
}
