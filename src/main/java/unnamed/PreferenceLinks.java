package unnamed;

/**
 * Writes one boxed value to the AppSettings entry chosen by kind: 0 the groups sorting of the
 * "all playlists" entry (an Integer, its code), any other kind (20) the playlist of the last
 * opened group (a Long).
 */
public final class PreferenceLinks implements ResultFunction {
    public final int kind;

    public PreferenceLinks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        if (kind == 0) {
            AppSettings.INSTANCE.setGroupsSortId(((Integer) object).intValue());
        } else {
            AppSettings.INSTANCE.setLastGroupPlaylistId(((Long) object).longValue());
        }
        return UnitValue.INSTANCE;
    }
}
