package unnamed;

/**
 * Writes one setting by its index; index 23 is "playerClockPosition" (0 top left, 1 top right,
 * 2 bottom left, 3 bottom right), which the clock position screen stores when a corner is tapped.
 */
public final class PreferenceAction implements ResultFunction {
    public final int index;

    public PreferenceAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        new PreferenceDelegate<Integer>("playerClockPosition", 0).set(value);
        return UnitValue.INSTANCE;
    }
}
