package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

/**
 * The recordings menu of the settings: every recording whose channel is not deleted (the list
 * RecordingsViewModel reads for the recordings screen), read again whenever one of the tables it
 * joins changes, so the menu's in-progress and scheduled entries follow it.
 */
public final class RecordingsSettingsViewModel extends ViewModel {
    /** The latest list of RecordingForList; null until the first read has finished. */
    public final LiveData recordings;

    public RecordingsSettingsViewModel() {
        this.recordings = AndroidScopes.stateIn(ChannelSortingSummary.query(TvPlayerDatabase.getInstance(),
                new String[]{"recordings", "channels", "playlists", "channel_tvg_bindings", "tvg_channels"},
                new RecordingQueryCoroutine(null, null, 2)), this, 5000L);
    }
}
