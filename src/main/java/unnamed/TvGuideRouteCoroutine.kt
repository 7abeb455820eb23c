package unnamed

import ar.zalvilin.tv.ui.MainActivity
import ar.zalvilin.tv.ui.fragmentManager
import com.jkqyt.tivi.R

/**
 * Loads a movie category, shows the player host and starts playback of the selected item.
 */
suspend fun routeMovieCategory(
    activity: MainActivity,
    startTime: Long,
    channelName: String,
    category: MovieCategory,
    selectedIndex: Int
) {
    // Loading runs before navigation, so it happens even if no player controller turns up
    // afterwards.
    CoroutineUtils.loadMovieCategory(startTime, selectedIndex, channelName, category)

    MainActivity.applyExitTransition(activity)

    val host = activity.fragmentManager()
    val tx = host.beginTransaction()
    tx.setReorderingAllowed(true)
    tx.replace(R.id.id00da, PlayerHostFactory.create(), "player_host")
    tx.addToBackStack(null)
    tx.commit()

    activity.awaitPlayerFragment()

    // Read only after the await; if it is still null, playback is skipped without error.
    val player = activity.getPlayerController()
    if (player != null) {
        player.startPlayback(selectedIndex, startTime, channelName, true)
    }
}

/**
 * Loads a series category, shows the player host and plays the selected program.
 */
suspend fun routeSeriesCategory(
    activity: MainActivity,
    startTime: Long,
    channelName: String,
    category: SeriesCategory3,
    selectedIndex: Int
) {
    ChannelGroupHelper.loadSeriesCategory(startTime, selectedIndex, channelName, category)

    MainActivity.applyExitTransition(activity)

    val host = activity.fragmentManager()
    val tx = host.beginTransaction()
    tx.setReorderingAllowed(true)
    tx.replace(R.id.id00da, PlayerHostFactory.create(), "player_host")
    tx.addToBackStack(null)
    tx.commit()

    activity.awaitPlayerFragment()

    // As in the movie route, a null controller means nothing plays.
    val player = activity.getPlayerController()
    if (player != null) {
        player.playProgram(selectedIndex, startTime, channelName, true)
    }
}

/**
 * Opens the TV guide for a channel group, then updates the player once the guide is visible.
 */
suspend fun routeTvGuide(
    activity: MainActivity,
    startTime: Long,
    group: ChannelGroupData,
    action: ActionCallback
) {
    val player = activity.getPlayerController()
    // The switch is only rejected when a player exists and refuses it
    val rejected = player != null && !player.canSwitchTo(startTime, group, action, true)

    // A missing player counts as accepted, so remote data still loads and the guide may update the
    // player.
    val mayAutoStart = !rejected

    if (!rejected) {
        MainNavigationKt.loadRemoteData(startTime, group, action, 8)
    }

    var guideFragment = activity.getTvGuideFragment()
    if (guideFragment != null && guideFragment.isPlayerMode) {
        // In player mode the back stack is cleared instead of pushing another guide entry.
        AndroidScopes.exitToRoot(activity.fragmentManager())
    } else if (guideFragment != null) {
        MainActivity.exitPlayerMode(activity, false, mayAutoStart)
        MainActivity.applyExitTransition(activity)

        val tx = activity.fragmentManager().beginTransaction()
        tx.setReorderingAllowed(true)
        val fh = activity.fragmentManager()
        tx.detachFragment(fh.findFragmentByTag("my_list"))
        MainActivity.hideGuideIfInvisible(activity, tx, guideFragment)
        // Same back stack name as the replace branch, so either path produces one
        // "back_stack_tv_guide" entry.
        tx.addToBackStack("back_stack_tv_guide")
        tx.commit()
    } else {
        MainActivity.applyExitTransition(activity)

        val tx = activity.fragmentManager().beginTransaction()
        tx.setReorderingAllowed(true)
        val bundle = TvGuideFactory.create(false)
        tx.replace(R.id.id00da, bundle, "tv_guide")
        tx.addToBackStack("back_stack_tv_guide")
        tx.commit()

        activity.runDelayedCheck()

        activity.hidePlayer(false)
    }

    // A rejected switch still navigates to the guide but leaves the player's visibility untouched.
    if (!mayAutoStart) {
        return
    }

    val ensured = activity.ensureTvGuideVisible()
    if (ensured != null) {
        PlaybackFragment.updateVisibility(ensured, true, action, 4)
    }
}

/**
 * The movie details' play, run in the main screen's scope (PlaybackSuspendFunction case 1, the
 * only case launched): the movie is read by its id, its link built as the details build it
 * (PlaybackSuspendLambda variant 4: the Xtream id and container extension), and it plays in the
 * main screen's player; the start goes into [info] and the movie's watched time is kept.
 */
class TvGuideRouteCoroutine(
    private val movieRowId: Long,
    private val xcId: Int,
    private val extension: String?,
    private val info: VodPlaybackInfo,
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") caseIndex: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val coordinator = ar.zalvilin.core.data.database.TvPlayerDatabase.getDatabase().flowCoordinator()
        val movie = QueryRunner.execute<Any?>(MovieQuery(movieRowId, coordinator, null, 1), coordinator.scope, true, false)
            as MovieForPlayer? ?: return
        val link = VodRepository.buildStreamUrl(movie, xcId, extension) as String? ?: return
        val player = activity.attachPlayerFragment() ?: run {
            activity.ensureTvGuideVisible()
            activity.attachPlayerFragment()
        }
        player?.playVod(link, movie.name)
        CoroutineUtils.recordVodPlayback(movie.id, xcId, extension, info)
        VodRepository.runDatabaseTask(movie.id, System.currentTimeMillis())
    }
}
