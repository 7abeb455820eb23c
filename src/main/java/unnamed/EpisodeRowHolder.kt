package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One episode card of a season row of [EpisodesFragment] (EpisodeAdapter2): the adapter binds
 * its image and title, [bind] shows how far the episode was watched.
 */
class EpisodeRowHolder(
    @JvmField val fragment: EpisodesFragment,
    @JvmField val binding: EpisodeRowBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /** The episode bound last; the adapter drops it when the card is recycled. */
    @JvmField
    var item: EpisodeDetails? = null

    /** The running progress lookup of the last bind, cancelled when the card is recycled. */
    @JvmField
    var disposable: Job? = null

    /**
     * Shows the episode's watched share from its row of episode_last_played_positions (the
     * series' positions, DaoQueryContinuation 13); with none, or no duration, the bar stays hidden.
     * Reading from the views the card has: no file shows the bind itself.
     */
    fun bind(episode: EpisodeDetails) {
        disposable?.cancel()
        binding.progress.isVisible = false
        binding.progressTint.isVisible = false
        val xcId = episode.xcId ?: return
        val seriesId = fragment.currentSeriesId
        disposable = fragment.viewLifecycleOwner.lifecycleScope.launch {
            val positions = QueryRunner.performSuspending<List<EpisodeLastPlayed>>(
                DaoQueryContinuation(seriesId, null, 13),
                TvPlayerDatabase.getInstance().episodePositionDao().database,
                true,
                false,
            )
            val last = positions.firstOrNull { it.episodeXcId == xcId.toLong() } ?: return@launch
            if (last.durationMs <= 0L) return@launch
            binding.progress.progress = (last.positionMs * 100L / last.durationMs).toInt()
            binding.progress.isVisible = true
            binding.progressTint.isVisible = true
        }
    }
}
