package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ar.zalvilin.core.data.database.TvPlayerDatabase

/**
 * The recordings screen's list: every recording whose channel is not deleted (RecordingQueryCoroutine
 * state 2), read again whenever one of the tables it joins changes.
 */
class RecordingsViewModel : ViewModel() {
    /** The latest list; null until the first read has finished. */
    val recordings = MutableLiveData<List<RecordingForList>>()

    /** Follows the list until the calling coroutine is cancelled (the screen's onStop). */
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        ChannelSortingSummary.query(
            TvPlayerDatabase.getInstance(),
            arrayOf("recordings", "channels", "playlists", "channel_tvg_bindings", "tvg_channels"),
            RecordingQueryCoroutine(null, null, 2)
        ).collect { recordings.value = it as List<RecordingForList> }
    }
}
