package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The observers of the playlists settings (PlaylistsSettingsFragment): kind 0 the playlists and
 * their counts, kind 1 the update work's progress, kind 2 the configuration updates (the premium
 * state may have changed). Each change rebuilds the screen's rows.
 */
public final class SectionObserver implements Function1 {
    public final PlaylistsSettingsFragment fragment;
    public final int kind;

    public SectionObserver(PlaylistsSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        fragment.refreshPreferences();
        return UnitValue.INSTANCE;
    }
}
