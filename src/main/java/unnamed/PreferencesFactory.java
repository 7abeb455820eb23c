package unnamed;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectionArray;

/**
 * The video track panel's state (CaptionsSettingsActivity, whose screen lists the video tracks,
 * TrackSelectionPreferences): the row of what plays (a channel, recording, movie or series id, the
 * others null; SourceSyncCoroutine 2 keeps a choice there), the player's track selector and its
 * current selections. The panel's opener sets them and its end clears them. No file held it;
 * written from those readers, as MediaChecks holds the audio panel's.
 */
public final class PreferencesFactory {
    public static Long startOffset;
    public static Long endOffset;
    public static Long deadlineMillis;
    public static Long lastSeenMillis;
    public static DefaultTrackSelector currentHost;
    public static TrackSelectionArray currentItems;

    private PreferencesFactory() {
    }
}
