package unnamed;

/**
 * Writes one setting by its index; index 20 is "useExternalPlayer" (0 no, 1 yes, 2 movies and
 * series only), which the external player screen stores when an entry is tapped.
 */
public final class SettingKeyRef implements ResultFunction {
    public final int index;

    public SettingKeyRef(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        new PreferenceDelegate<Integer>("useExternalPlayer", 0).set(value);
        return UnitValue.INSTANCE;
    }
}
