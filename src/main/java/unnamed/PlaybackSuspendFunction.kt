/*
 * Runs one of three suspend bodies picked by a case number fixed at construction, and each body
 * casts the untyped target and host fields back to the types it expects. Case 0 hands a block and
 * a database to QueryRunner. Case 1 and every other index may first run a resume lookup on the IO
 * dispatcher, then start playback or forward a click through the fragments.
 */
package unnamed

import androidx.room.RoomDatabase
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.NativeCore
import ar.zalvilin.tv.ui.MainActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Three merged coroutine bodies, chosen by [caseIndex]:
 * 0 loads the owner's settings cache, 1 starts movie playback, 2 opens an episode.
 */
class PlaybackSuspendFunction private constructor(
    val caseIndex: Int,
    val enabled: Boolean,
    val target: Any?,
    val host: Any?,
    val retry: Boolean,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Fixes caseIndex at 0 and stores the database in target and the block in host, the layout
     * that case 0 casts back.
     */
    constructor(block: Function2<*, *, *>, owner: RoomDatabase, enabled: Boolean, retry: Boolean) :
        this(0, enabled, owner, block, retry)

    /**
     * The completion argument is dropped, and caseIndex alone decides how target and host are
     * cast, so a mismatched pair fails with ClassCastException only when invoked.
     */
    constructor(
        enabled: Boolean,
        target: Any?,
        host: BaseFragment,
        retry: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Any?,
        caseIndex: Int,
    ) :
        this(caseIndex, enabled, target, host, retry)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> {
            val owner = target as RoomDatabase
            val block = host as Function2<*, *, *>
            QueryRunner.performSuspending<Any?>(block, owner, enabled, retry)
        }
        1 -> {
            val fragment = host as VodDetailsFragment2
            val movie = target as MovieForPlayer
            // The resume lookup runs only when enabled, a saved position exists and lastPosition
            // is 0; isRowUpdatePending is set before suspending on IO.
            if (enabled && movie.resumePositionMs != null && AppSettings.lastPosition == 0) {
                fragment.isRowUpdatePending = true
                withContext(Dispatchers.IO, MovieResumeLambda(movie.id, null, null, null))
            }
            // A missing xcId becomes 0, so the later calls always receive a non-null id.
            val movieId = movie.xcId ?: 0
            val movieDetailsJson = fragment.vodDetails?.xcContainerExtension
            // Falls back to a new VodPlaybackInfo when the parent is not a VodBrowserFragment.
            val playbackState = (fragment.parentFragment as? VodBrowserFragment)?.playbackInfo ?: VodPlaybackInfo()
            // Only with lastPosition 0 and no retry does playback start here; otherwise a
            // PlaybackSuspendLambda is launched on the fragment's lifecycleScope.
            if (AppSettings.lastPosition == 0 && !retry) {
                val id = movie.id
                val activity = fragment.activity as? MainActivity
                // Without a MainActivity nothing is shown, but the row colours are still reset
                // below.
                if (activity != null) {
                    val appSettings = AppPreferences.settings
                    // The movie plays with the account kept (PlayerHelper.playerReady's test); else
                    // the unlock screen opens.
                    val showPin = appSettings.migrateFts().isNotEmpty() || (NativeCore.isEnabled() && appSettings.stalkerMacAddress() == 2)
                    if (showPin) {
                        val dialog = DelayCoroutine.scope(activity)
                        dialog.launch(block = TvGuideRouteCoroutine(id, movieId, movieDetailsJson, playbackState, activity, null, 0))
                    } else {
                        ActivationPrompt.show(activity)
                    }
                }
                fragment.updateRowTextColors(false)
            } else {
                CoroutineLauncher.launch(fragment.lifecycleScope, null, 0, PlaybackSuspendLambda(movie, movieId, movieDetailsJson, fragment, playbackState, null, 4), 3)
            }
            Unit
        }
        else -> {
            val fragment = host as VodDetailsFragment
            val details = target as EpisodeToPlay
            val episode = details.episode
            if (enabled && details.canResume && AppSettings.lastPosition == 0) {
                val episodeId = episode.xcId
                // Episodes without an xcId skip the resume lookup, and isLoadingRows stays
                // unchanged for them.
                if (episodeId != null) {
                    fragment.isLoadingRows = true
                    withContext(Dispatchers.IO, EpisodeResumeLambda(details.seriesId, episodeId.toInt(), null, 1))
                }
            }
            (fragment.parentFragment as? SeriesBrowserFragment)?.onItemClicked(episode, retry)
            // The click is forwarded only when the parent is a SeriesBrowserFragment, and the body
            // returns Unit either way.
            Unit
        }
    }
}
