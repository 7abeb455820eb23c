package unnamed;

/**
 * Writes one setting by its index; index 23 is "audioDecoderPriority" (0 hardware, 1 software),
 * which the playback settings screen stores when a decoder entry is tapped.
 */
public final class SettingsAction implements ResultFunction {
    public final int index;

    public SettingsAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        new PreferenceDelegate<Integer>("audioDecoderPriority", 0).set(value);
        return UnitValue.INSTANCE;
    }
}
