package unnamed;

/**
 * Writes one of the main screen's settings; kind 13 is "moviesEnabled" and 15 "seriesEnabled",
 * which the main screen turns off while no playlist has movies or series.
 */
public final class SettingWriter implements ResultFunction {
    public final int kind;

    public SettingWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        new PreferenceDelegate<Boolean>(this.kind == 13 ? "moviesEnabled" : "seriesEnabled", Boolean.TRUE).set(value);
        return UnitValue.INSTANCE;
    }
}
