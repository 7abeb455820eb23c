package unnamed;

/**
 * Writes one boxed Long to the AppSettings entry chosen by kind: 12 the live playlist id that
 * PlaylistRepository compares with a deleted playlist (cacheDurationMillis), any other kind (1)
 * the default source id. Both are reset together when that playlist goes.
 */
public final class PreferenceTargets implements ResultFunction {
    public final int kind;

    public PreferenceTargets(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        Long l = (Long) object;
        if (kind == 12) {
            AppSettings.cacheDurationMillis.setValue(AppSettings.PROPERTIES[31], l);
        } else {
            AppSettings.INSTANCE.setDefaultSourceId(l.longValue());
        }
        return UnitValue.INSTANCE;
    }
}
