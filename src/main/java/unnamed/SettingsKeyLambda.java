package unnamed;

/**
 * Writes one setting by its kind; kind 16 is "reminderDefaultAction" (0 watch, 1 dismiss, 2 watch
 * later), which the reminder settings screen stores when an action is tapped.
 */
public final class SettingsKeyLambda implements ResultFunction {
    public final int kind;

    public SettingsKeyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        new PreferenceDelegate<Integer>("reminderDefaultAction", 0).set(value);
        return UnitValue.INSTANCE;
    }
}
