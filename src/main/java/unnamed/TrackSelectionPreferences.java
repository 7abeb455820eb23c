/*
 * Preference screen that lists the video tracks of the shared DefaultTrackSelector and lets the
 * user switch between them. onCreatePreferences walks the mapped track info by renderer, group and
 * track and adds one preference per track, keyed renderer|group|track. It marks and scrolls to the
 * track whose format equals the current selection. onPreferenceTapped applies a newly chosen track
 * through the same selector and launches a coroutine with it. Tapping the already selected key
 * calls closeRecordingsScreen instead.
 */
package unnamed;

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

import com.jkqyt.tivi.R;

public final class TrackSelectionPreferences extends BasePreferenceFragment {
    public String selectedKey;

    @Override
    public final void onCreatePreferences(String str) {
        PreferenceScreen preferenceScreenCreate = getPreferenceManager().createPreferenceScreen(getScreenContext());
        preferenceScreenCreate.setTitle(getString(R.string.str01d5));
        setPreferenceScreen(preferenceScreenCreate);
        // With no current selector or no mapped track info, nothing is added and the screen shows
        // only its title.
        DefaultTrackSelector playerHost = PreferencesFactory.currentHost;
        if (playerHost != null) {
            MappingTrackSelector.MappedTrackInfo trackReport = playerHost.getCurrentMappedTrackInfo();
            if (trackReport != null) {
                DefaultTrackNameProvider typedDelegate = new DefaultTrackNameProvider(requireContext().getResources());
                int rendererCount = trackReport.getRendererCount();
                Format format = null;
                for (int i2 = 0; i2 < rendererCount; i2++) {
                    TrackGroupArray trackGroupArray = trackReport.getTrackGroups(i2);
                    int length = trackGroupArray.length;
                    if (length != 0) {
                        // only video tracks are listed
                        if (trackReport.getRendererType(i2) == 2) {
                            // The selected format is looked up until one is found, from the entry
                            // in currentItems at the renderer index. Later video renderers reuse
                            // the first format found.
                            if (format == null) {
                                TrackSelectionArray itemSet = PreferencesFactory.currentItems;
                                ExoTrackSelection elementBuffer = itemSet != null ? (ExoTrackSelection) itemSet.get(i2) : null;
                                if (elementBuffer == null) {
                                    elementBuffer = null;
                                }
                                if (elementBuffer != null) {
                                    format = elementBuffer.getSelectedFormat();
                                }
                            }
                            for (int i4 = 0; i4 < length; i4++) {
                                TrackGroup itemKey = trackGroupArray.get(i4);
                                int i5 = itemKey.length;
                                for (int i3 = 0; i3 < i5; i3++) {
                                    // For example, renderer 0, group 1, track 2 gives the key
                                    // 0|1|2, which is later handed to MathUtils.findSelection on
                                    // tap.
                                    String str2 = i2 + "|" + i4 + "|" + i3;
                                    Format format2 = itemKey.getFormat(i3);
                                    String strBuildTrackDescription = typedDelegate.getTrackName(format2);
                                    // When no format was found, equals(null) is false, so no row
                                    // is marked or scrolled to.
                                    boolean zEquals = format2.equals(format);
                                    // Support level 4 means media3 reports the format as handled,
                                    // and the result is passed to addPreference with the row.
                                    boolean z = trackReport.getTrackSupport(i2, i4, i3) == 4;
                                    NativeBridge.addPreference(this, str2, strBuildTrackDescription, null, getStateIcon(zEquals), z, 0, 228);
                                    // If several tracks match, the last one becomes selectedKey
                                    // and the final scroll target.
                                    if (zEquals) {
                                        this.selectedKey = str2;
                                        scrollToPreference(str2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String str = preference.getKey();
        // A tap on a key other than the current one counts as a change; a tap on the same key
        // falls through to the screen-closing call.
        if (!NativeBridge.areEqual(this.selectedKey, str)) {
            this.selectedKey = preference.getKey();
            refreshPreferenceIcons(preference);
            // selectedKey and the icons are updated even if the key yields no selection, in which
            // case nothing is applied or launched.
            TrackSelection trackSelectionFindSelection = MathUtils.findSelection(preference.getKey());
            if (trackSelectionFindSelection != null) {
                DefaultTrackSelector playerHost = PreferencesFactory.currentHost;
                if (playerHost != null) {
                    PlayerHelper.applyTrackSelection(playerHost, trackSelectionFindSelection, 2);
                }
                // The coroutine is launched even when no selector is present, as long as a
                // selection was found.
                CoroutineLauncher.launch(AndroidScopes.forFragment(this), null, 0, new SourceSyncCoroutine(trackSelectionFindSelection, null, 2), 3);
                return;
            }
            return;
        }
        MainNavigationKt.closeRecordingsScreen(this);
    }
}
