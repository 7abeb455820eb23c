package unnamed

import ar.zalvilin.core.ui.view.DelayedProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Coroutine blocks of the channel lists, the player and the series screen sharing one class;
 * [kind] selects the block and [first], [second] hold what it captured. Only the kinds launched in
 * the tree whose pieces exist are here; 13 and 20 wait on classes no file holds yet
 * (CategoryRepository, DatabaseConfig2).
 */
class PlayerCoroutineLambda(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : ScopeBlock() {

    constructor(first: Any?, completion: Any?, kind: Int) : this(first, null, completion, kind)

    override suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            3 -> {
                // Preview on select (ChannelsListFragment.selectItem): the highlighted channel plays
                // in the panel without closing it, after a short pause so that a newer selection,
                // which cancels this job, skips the previews of rows only passed over.
                delay(PREVIEW_DELAY_MS)
                (first as PlayerChannelsFragment).playChannelNow(second as ChannelForTvGuide, false, null)
            }
            4 -> {
                // After the list is submitted: the loader that showLoadingState put up goes away
                // and the grid, disabled while loading, takes selection again.
                val fragment = first as ChannelsListFragment
                DelayedProgressBar.hide(fragment.binding.loadingProgress)
                fragment.binding.channelsGrid.isEnabled = true
            }
            5 -> {
                // Menu item 1 on a channel of the player's search grid: the channel plays.
                val channel = (second as ChannelItem2).channelData
                (first as PlayerFragment).playChannel(channel.channel.id, true, false)
            }
            19 -> {
                // The restore that RestoreBackupActivity starts: the backup at [first] is put back,
                // and its outcome goes to the screen's state, which shows it and restarts the app.
                (second as StateHolderViewModel).state.post(BackupExtractedEvent(EncoderContext.writeState(first as String)))
            }
            22 -> {
                // A channel card of the search results was bound (EpisodeAdapter): its programme
                // on air shows on the card with how far it has run, as the player's strip shows
                // its channels' programmes.
                val channel = first as ChannelForTvGuide
                val programView = (second as EpisodeViewHolder).controls.programView
                val program = ProgramRepository.getCurrentProgram(channel.tvgChannelId, channel.timeOffset)
                programView.text = program?.title
                programView.setProgressWidth(((program?.getProgress(null) ?: 0f) * programView.width).roundToInt())
            }
            26 -> {
                // A series got selected: its details are fetched (and cached) ahead of opening it.
                val series = first as SeriesForList
                SeriesRepository.fetchSeriesInfo(series.id, series)
            }
            else -> throw IllegalStateException("PlayerCoroutineLambda kind $kind")
        }
        return Unit
    }

    private companion object {
        /** Pause before a selected channel's preview starts. */
        const val PREVIEW_DELAY_MS = 500L
    }
}
