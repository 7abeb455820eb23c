package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.DefaultTrackNameProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.google.common.collect.ImmutableList;
import com.jkqyt.tivi.R;

import java.util.List;

/**
 * The audio track list of the player's side panel (MainSettingsActivity's content; MediaChecks
 * keeps the panel's state). No file held it; reading from its caller and from its neighbour
 * TrackSelectionPreferences (the video track list): one check entry per audio track of what plays,
 * the playing one marked; a tap on another track plays it, a tap on the playing one closes the
 * panel. The tracks come from the playing PlayerFragment's player through media3's public Tracks
 * (the mapped track report the neighbour reads is not in the tree), keys "group|track".
 */
public final class ChannelsFragment extends BasePreferenceFragment {
    public String selectedKey;

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.setTitle(getString(R.string.player_audio_tracks));
        setPreferenceScreen(screen);
        ExoPlayer player = currentPlayer();
        // Without a player only the title is shown.
        if (player == null) {
            return;
        }
        DefaultTrackNameProvider names = new DefaultTrackNameProvider(getResources());
        ImmutableList<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        for (int g = 0; g < groups.size(); g++) {
            Tracks.Group group = groups.get(g);
            if (group.getType() != C.TRACK_TYPE_AUDIO) {
                continue;
            }
            for (int t = 0; t < group.length; t++) {
                String key = g + "|" + t;
                Format format = group.getTrackFormat(t);
                boolean playing = group.isTrackSelected(t);
                NativeBridge.addPreference(this, key, names.getTrackName(format), null, getStateIcon(playing), group.isTrackSupported(t), 0, 228);
                if (playing) {
                    this.selectedKey = key;
                    scrollToPreference(key);
                }
            }
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        // Tapping the track that already plays closes the panel instead of choosing it again.
        if (NativeBridge.areEqual(this.selectedKey, key)) {
            MainNavigationKt.closeRecordingsScreen(this);
            return;
        }
        ExoPlayer player = currentPlayer();
        String[] parts = key.split("\\|");
        List<Tracks.Group> groups = player != null ? player.getCurrentTracks().getGroups() : null;
        int g = Integer.parseInt(parts[0]);
        if (groups == null || g >= groups.size()) {
            return;
        }
        this.selectedKey = key;
        refreshPreferenceIcons(preference);
        TrackSelectionOverride override = new TrackSelectionOverride(groups.get(g).getMediaTrackGroup(), Integer.parseInt(parts[1]));
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(override).build());
    }

    /**
     * Back on the panel: a tap applies at once, so nothing is pending and the activity's own back
     * handling (which runs next) closes the panel.
     */
    public final void handleBack() {
    }

    /** The player of the first playing PlayerFragment, or null when nothing plays. */
    private static ExoPlayer currentPlayer() {
        for (PlayerFragment fragment : MainNavigationKt.getPlayerSession()) {
            if (fragment.getPlayer() != null) {
                return fragment.getPlayer();
            }
        }
        return null;
    }
}
