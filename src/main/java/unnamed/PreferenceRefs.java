package unnamed;

/**
 * Writes one boxed value to the AppSettings entry chosen by kind. Kind 19 (the only one used, by
 * PlaylistRepository when the live playlist it names is deleted) writes the type of the last
 * opened group, reset there with the group's playlist and id as the movie and series screens'
 * last category type, playlist and id are.
 */
public final class PreferenceRefs implements ResultFunction {
    public final int kind;

    public PreferenceRefs(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        AppSettings.INSTANCE.setLongOption2(((Integer) object).intValue());
        return UnitValue.INSTANCE;
    }
}
