package unnamed;

/**
 * Writes one boxed Long to the AppSettings entry chosen by kind. Kind 5 (the only one used, by
 * PlaylistRepository when the live playlist it names is deleted) writes the last opened group.
 */
public final class PreferenceBindings implements ResultFunction {
    public final int kind;

    public PreferenceBindings(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        AppSettings.INSTANCE.setLastGroupId(((Long) object).longValue());
        return UnitValue.INSTANCE;
    }
}
