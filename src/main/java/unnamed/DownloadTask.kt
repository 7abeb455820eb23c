package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine blocks of the guide's rows, the VOD and player screens sharing one class; [kind]
 * selects the block and [captured] holds what it captured. Kind 6 is the series rows' half-second
 * settle (as MultiStateCoroutine 3 and 24 for the other lists): a flag set as the rows moved is
 * cleared once they have come to rest. Kinds 7 and 22 are PosterFetcher's lookups of the stored
 * image link of a series and of a movie (null when it has none).
 */
class DownloadTask(
    private val captured: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : ScopeBlock() {

    override suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // The player strip's empty entry was clicked: the channel list of the playing
                // group loads anew (an unforced reload always reloads).
                (captured as ChannelViewModel).reloadPlaylist(false)
            }
            6 -> {
                // The series rows were rebuilt after a category toggled: the sort held back while
                // they moved is let through again.
                delay(SETTLE_MS)
                (captured as VodBrowseFragment).hasPendingSort = false
            }
            13 -> {
                // The guide is leaving the selected row for another screen: the row's texts take
                // their colours for a row without focus, while loadPending (set by the caller until
                // the next selection change) holds the focus listener's recolouring back.
                (captured as ProgramRowHolder).updateTextColors()
            }
            15 -> {
                // The guide time offset picker's other click: the offset goes back to none (0),
                // stored as the picker stores a chosen one; the caller then redraws the screen.
                PlaybackSyncContinuation(captured as MinuteDialog, 0, null, 7).invoke(scope)
            }
            7 -> {
                val fetcher = captured as PosterFetcher
                return QueryRunner.performSuspending<String?>(PlaylistDataQuery(fetcher.movieId, null, 26), database(), true, false)
            }
            22 -> {
                val fetcher = captured as PosterFetcher
                return QueryRunner.performSuspending<String?>(DaoQueryContinuation(fetcher.movieId, null, 22), database(), true, false)
            }
            else -> throw IllegalStateException("DownloadTask kind $kind")
        }
        return Unit
    }

    private fun database() = ar.zalvilin.core.data.database.TvPlayerDatabase.getDatabase().programDao().database

    private companion object {
        /** How long a list is left to settle before its held-back work runs. */
        const val SETTLE_MS = 500L
    }
}
