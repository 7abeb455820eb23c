/*
 * Builds a captions menu from the player's mapped text tracks and reacts to taps on it.
 * onCreatePreferences adds an off entry, then one entry per track keyed renderer|group|track, then
 * a hint, the always-show switch, and either a system-settings entry or a hint; it records the
 * current choice in selectedKey. onPreferenceTapped reads that key back. Tapping the entry already
 * marked closes the screen, while tapping another entry stores the new TrackSelection in
 * LazyFactory and applies it to the player.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectionArray;
import androidx.media3.ui.DefaultTrackNameProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.jkqyt.tivi.R;

public final class CaptionsPreferenceFragment extends BasePreferenceFragment {
    /**
     * Key of the entry currently shown as selected; on each tap it is compared with the tapped key
     * to tell a repeat tap from a new choice.
     */
    public String selectedKey;

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if (NativeBridge.areEqual(key, "alwaysShowClosedCaptions")) {
            AppSettings settings = AppSettings.instance;
            BooleanUtils.dispatchIf(!settings.getAlwaysShowClosedCaptions(), new CaseDispatcher(16));

            // After the dispatch, the switch is re-synced from the stored setting rather than
            // relying on the widget's own toggle.
            TwoStatePreference switchPref = (SwitchPreference) findPreference("alwaysShowClosedCaptions");
            if (switchPref != null) {
                switchPref.setChecked(settings.getAlwaysShowClosedCaptions());
            }

            // The current selection is re-applied so the player reflects the changed setting.
            DefaultTrackSelector player = LazyFactory.player;
            if (player != null) {
                PlayerHelper.applyTrackSelection(player, LazyFactory.selectedTrack, 3);
            }
        } else if (NativeBridge.areEqual(key, "settings")) {
            try {
                // The navigation flags are set only if the system captioning screen actually
                // starts; if no activity handles the intent, a toast is shown instead.
                startActivity(new Intent("android.settings.CAPTIONING_SETTINGS"));
                MainNavigationKt.selectedPage = 3;
                AppContext.enabled = true;
                CursorUtil.dirty = true;
            } catch (ActivityNotFoundException e) {
                ViewUtilsKt.showShortToastRes(requireActivity(), R.string.str01d4);
            }
        } else if (NativeBridge.areEqual(this.selectedKey, preference.getKey())) {
            MainNavigationKt.closeRecordingsScreen(this);
        } else {
            // selectedKey is updated first, so the next tap on this same entry counts as a repeat.
            this.selectedKey = preference.getKey();
            refreshPreferenceIcons(preference);

            TrackSelection selection = MathUtils.fromKey(preference.getKey());
            // Nothing is applied or launched when the key maps to the track that is already
            // selected.
            if (!NativeBridge.areEqual(LazyFactory.selectedTrack, selection)) {
                LazyFactory.selectedTrack = selection;
                DefaultTrackSelector player = LazyFactory.player;
                if (player != null) {
                    PlayerHelper.applyTrackSelection(player, selection, 3);
                }
                CoroutineLauncher.launch(FeatureFlags.getScope(this), null, 0, new SourceSyncCoroutine(selection, null, 1), 3);
            }
        }
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.setTitle(getString(R.string.str01b0));
        setPreferenceScreen(screen);

        DefaultTrackSelector player = LazyFactory.player;
        // Without a player or mapped track info, the screen stays empty apart from its title.
        if (player == null) return;

        MappingTrackSelector.MappedTrackInfo trackInfo = player.getCurrentMappedTrackInfo();
        if (trackInfo == null) return;

        DefaultTrackNameProvider action = new DefaultTrackNameProvider(getResources());

        // Off is marked only when no track is chosen and the always-show setting does not force
        // captions on.
        boolean isOffSelected = LazyFactory.selectedTrack == null && !AppSettings.instance.getAlwaysShowClosedCaptions();
        NativeBridge.addPreference(this, "off", getString(R.string.off), null, getStateIcon(isOffSelected), true, 0, 228);

        if (isOffSelected) {
            this.selectedKey = "off";
            scrollToPreference("off");
        }

        int rendererCount = trackInfo.getRendererCount();
        Format activeFormat = null;

        for (int i = 0; i < rendererCount; i++) {
            TrackGroupArray trackGroups = trackInfo.getTrackGroups(i);
            int groupCount = trackGroups.length;
            // Only renderers of type 3 (text) are listed
            if (groupCount != 0 && trackInfo.getRendererType(i) == 3) {
                // activeFormat comes from the first text renderer whose current selection yields a
                // format, and later renderers keep that value.
                if (activeFormat == null) {
                    TrackSelectionArray itemSet = LazyFactory.itemSet;
                    ExoTrackSelection trackBuffer = itemSet != null ? (ExoTrackSelection) itemSet.get(i) : null;
                    activeFormat = trackBuffer != null ? trackBuffer.getSelectedFormat() : null;
                }

                for (int groupIdx = 0; groupIdx < groupCount; groupIdx++) {
                    TrackGroup group = trackGroups.get(groupIdx);
                    int trackCount = group.length;
                    for (int trackIdx = 0; trackIdx < trackCount; trackIdx++) {
                        // Key encodes renderer, group and track index
                        String trackKey = i + "|" + groupIdx + "|" + trackIdx;
                        Format format = group.getFormat(trackIdx);

                        // A track without an id is titled with the screen title plus the current
                        // preference count, for example 3 after the off entry and two tracks.
                        String trackTitle = format.id != null
                                ? action.getTrackName(format)
                                : getString(R.string.str01b0) + " " + getPreferenceManager().getPreferenceScreen().getPreferenceCount();

                        // A support level of 4 is C.FORMAT_HANDLED in Media3; this flag goes in
                        // the same argument where the off entry passes true.
                        boolean isAdaptive = trackInfo.getTrackSupport(i, groupIdx, trackIdx) == 4;
                        // Tracks are matched to the playing one by Format equality; if several
                        // match, the last one sets selectedKey and the scroll position.
                        boolean isSelected = format.equals(activeFormat);

                        NativeBridge.addPreference(this, trackKey, trackTitle, null, getStateIcon(isSelected), isAdaptive, 0, 228);
                        if (isSelected) {
                            this.selectedKey = trackKey;
                            scrollToPreference(trackKey);
                        }
                    }
                }
            }
        }

        NativeBridge.addPreference(this, "closedCaptionsHint", "", getString(R.string.str01b1), null, false, 0, 216);
        NativeBridge.addSwitchPreference(this, "alwaysShowClosedCaptions", getString(R.string.str01cd), null, null, false, 508);

        if (FeatureFlags.isSettingsHintShown()) {
            NativeBridge.addPreference(this, "settingsHint", "", getString(R.string.str01b3), null, false, 0, 216);
        } else {
            NativeBridge.addPreference(this, "settings", getString(R.string.str01b2), null, null, false, 0, 252);
        }

        // The switch is checked from the stored setting after it is added, so it shows the saved
        // value.
        TwoStatePreference switchPref = (SwitchPreference) findPreference("alwaysShowClosedCaptions");
        if (switchPref != null) {
            switchPref.setChecked(AppSettings.instance.getAlwaysShowClosedCaptions());
        }
    }
}
