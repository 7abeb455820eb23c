package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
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
 * panel. The tracks come from the playing PlayerFragment's player through media3's public Tracks,
 * keys "group|track"; a choice is played and kept as its neighbour's are (renderer, group, track).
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
        TrackSelection choice = rendererChoice((DefaultTrackSelector) player.getTrackSelector(), groups.get(g).getMediaTrackGroup(), Integer.parseInt(parts[1]));
        if (choice == null) {
            return;
        }
        // Played as the stored choice is played again (by renderer, group and track), and kept
        // for the row of what plays (MediaChecks' state, SourceSyncCoroutine 0).
        PlayerHelper.applyTrackSelection((DefaultTrackSelector) player.getTrackSelector(), choice, C.TRACK_TYPE_AUDIO);
        CoroutineLauncher.launch(AndroidScopes.forFragment(this), null, 0, new SourceSyncCoroutine(choice, null, 0), 3);
    }

    /**
     * The audio track [track] of [group] as a stored choice: the audio renderer that maps the
     * group, the group's index among that renderer's groups, the track; null when none maps it.
     */
    private static TrackSelection rendererChoice(DefaultTrackSelector selector, TrackGroup group, int track) {
        MappingTrackSelector.MappedTrackInfo mapped = selector.getCurrentMappedTrackInfo();
        for (int r = 0; mapped != null && r < mapped.getRendererCount(); r++) {
            int index = mapped.getRendererType(r) == C.TRACK_TYPE_AUDIO ? mapped.getTrackGroups(r).indexOf(group) : -1;
            if (index >= 0) {
                return new TrackSelection(r, index, track);
            }
        }
        return null;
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
