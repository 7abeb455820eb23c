package unnamed;

/**
 * Writes one boxed value to the AppSettings entry chosen by kind. Kind 19 (the only one used, by
 * PlaylistRepository when the live playlist it names is deleted) writes intSetting30, which is
 * reset there with the last channel.
 */
public final class PreferenceRefs implements ResultFunction {
    public final int kind;

    public PreferenceRefs(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        Integer n = (Integer) object;
        n.intValue();
        AppSettings.intSetting30.setValue(AppSettings.PROPERTIES[30], n);
        return UnitValue.INSTANCE;
    }
}
