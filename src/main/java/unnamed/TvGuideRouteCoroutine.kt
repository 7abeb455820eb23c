package unnamed

import ar.zalvilin.tv.ui.MainActivity
import ar.zalvilin.tv.ui.fragmentManager
import com.jkqyt.tivi.R

/**
 * Keeps the started movie in the details' playback info, shows the player host and plays the
 * movie there (startTime: the movie's row id, channelName: its container extension,
 * selectedIndex: its Xtream id).
 */
suspend fun routeMovieCategory(
    activity: MainActivity,
    startTime: Long,
    channelName: String?,
    category: VodPlaybackInfo,
    selectedIndex: Int
) {
    // Loading runs before navigation, so it happens even if no player controller turns up
    // afterwards.
    CoroutineUtils.recordVodPlayback(startTime, selectedIndex, channelName, category)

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
 * Keeps the started episode in the series' playback info, shows the player host and plays the
 * episode there (startTime: the series id, channelName: the episode's container extension,
 * selectedIndex: its Xtream id).
 */
suspend fun routeSeriesCategory(
    activity: MainActivity,
    startTime: Long,
    channelName: String?,
    category: EpisodePlaybackInfo,
    selectedIndex: Int
) {
    EpisodeHistory.record(startTime, selectedIndex, channelName, category)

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
    if (guideFragment != null && guideFragment.isLoaded()) {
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

        activity.awaitTvGuideFragment()

        activity.hidePlayer(false)
    }

    // A rejected switch still navigates to the guide but leaves the player's visibility untouched.
    if (!mayAutoStart) {
        return
    }

    val ensured = activity.attachPlayerFragment()
    if (ensured != null) {
        PlayerFragment.updateSelection(ensured, true, action, 4)
    }
}

/**
 * Plays the movie [movieId]: its row becomes the player's movie (ChannelViewModel.ioFlow), and
 * loadPage plays it by the link its details build (the Xtream id and the container extension) and
 * keeps its watched time; nothing plays without a link.
 */
suspend fun PlayerFragment.startPlayback(
    xcId: Int,
    movieId: Long,
    extension: String?,
    @Suppress("UNUSED_PARAMETER") showControls: Boolean
) {
    val coordinator = ar.zalvilin.core.data.database.TvPlayerDatabase.getDatabase().flowCoordinator()
    val movie = QueryRunner.execute<Any?>(MovieQuery(movieId, coordinator, null, 1), coordinator.scope, true, false)
        as MovieForPlayer? ?: return
    bufferedMs = 0L
    episodeXcId = 0
    ioContext.ioFlow.value = movie
    loadPage(this, xcId, extension.orEmpty(), movieId, 0)
}

/**
 * Plays the episode [episodeXcId] of the series [seriesId]: the series becomes the player's
 * (ChannelViewModel.ioFlowAlt), and loadPage plays the episode by the link the series builds and
 * keeps it as the series' last episode; nothing plays without a link.
 */
suspend fun PlayerFragment.playProgram(
    episodeXcId: Int,
    seriesId: Long,
    extension: String?,
    @Suppress("UNUSED_PARAMETER") showControls: Boolean
) {
    val dao = ar.zalvilin.core.data.database.TvPlayerDatabase.instance().seriesDao()
    val series = QueryRunner.run(SeriesQuery(seriesId, dao, null, 1), dao.owner, true, false) as SeriesForPlayer?
        ?: return
    // The episode that plays, whose stored position DatabaseTask 6 reads and the player keeps.
    bufferedMs = seriesId
    this.episodeXcId = episodeXcId
    ioContext.ioFlowAlt.value = series
    loadPage(this, episodeXcId, extension.orEmpty(), seriesId, 1)
}

/**
 * The details' play, run in the main screen's scope: case 0 (the movie's, PlaybackSuspendFunction
 * case 1) is [routeMovieCategory] with the movie's row id, its container extension, the details'
 * playback info and its Xtream id; case 1 (the episode's, SeriesBrowserFragment.onItemClicked) is
 * [routeSeriesCategory] with the series id, the episode's container extension, the series screen's
 * playback info and the episode's Xtream id.
 */
class TvGuideRouteCoroutine(
    private val movieRowId: Long,
    private val xcId: Int,
    private val extension: String?,
    private val info: android.os.Parcelable,
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val caseIndex: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (caseIndex == 1) {
            routeSeriesCategory(activity, movieRowId, extension, info as EpisodePlaybackInfo, xcId)
        } else {
            routeMovieCategory(activity, movieRowId, extension, info as VodPlaybackInfo, xcId)
        }
    }
}
