/*
 * Builds one coroutine body that serves either a live channel detail screen or a VOD detail
 * screen. The choice is fixed at construction, because the primary constructor is private and each
 * secondary constructor sets caseIndex and the fields its branch needs. On the channel path, the
 * channel id leads to loaded details and then to a URL. Whether that URL exists, and the
 * fragment's channel number, decide which player call runs. On the movie path, the fetched
 * episode's progress and the series' favourite state shape six menu entries handed to the
 * callback, after which the selection may be reset.
 */
package unnamed

import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by two call sites, selected by [caseIndex]:
 * - **0 (channel)**: loads the channel details and builds the archive URL of the programme window.
 *   Without a URL the channel is handed back to the fragment; otherwise
 *   playback starts in the fragment or through its [PlayerHostFragment].
 * - **1 (movie)**: fetches the episode info and delivers the action menu
 *   items to the callback.
 *
 * @param caseIndex selector: 0 = channel variant, 1 = movie variant.
 *                  Two constructors map to each case.
 */
class DetailActionsLambda private constructor(
    val caseIndex: Int,
    val channel: ChannelForTvGuide?,
    val source: ActionCallback?,
    val playerFragment: PlayerChannelsFragment?,
    val flag: Boolean,
    val extra: String?,
    val series: SeriesForPlayer?,
    val seriesParams: SeriesContext?,
    val callback: ((List<ActionItem>) -> Unit)?,
    val vodFragment: VodDetailsFragment?
) : suspend (CoroutineScope) -> Unit {

    /** Channel-variant constructor. */
    constructor(
        channel: ChannelForTvGuide,
        source: ActionCallback,
        playerFragment: PlayerChannelsFragment,
        fromChannelSets: Boolean,
        fromTab: String
    ) : this(
        caseIndex = 0,
        channel = channel,
        source = source,
        playerFragment = playerFragment,
        flag = fromChannelSets,
        extra = fromTab,
        series = null,
        seriesParams = null,
        callback = null,
        vodFragment = null
    )

    /** Movie-variant constructor. */
    constructor(
        movie: SeriesForPlayer,
        logData: SeriesContext,
        callback: (List<ActionItem>) -> Unit,
        fragment: VodDetailsFragment,
        isHls: Boolean
    ) : this(
        caseIndex = 1,
        channel = null,
        source = null,
        playerFragment = null,
        flag = isHls,
        extra = null,
        series = movie,
        seriesParams = logData,
        callback = callback,
        vodFragment = fragment
    )

    override suspend fun invoke(scope: CoroutineScope) {
        // Any caseIndex other than 0 falls to the movie branch, but only the movie constructor
        // produces another value, namely 1.
        when (caseIndex) {
            0 -> {
                // These non-null assertions hold because the channel constructor always fills
                // playerFragment, source and channel, and an instance built by the movie
                // constructor never reaches this branch.
                val fragment = playerFragment!!
                val src = source!!
                val ch = channel!!
                // When no details come back, the body returns without playing anything or handing
                // the channel back to the fragment.
                val details = ChannelQueries.loadChannelDetails(ch.id) ?: return

                // The window comes from the source callback's start and end seconds, so the URL
                // covers that span of the channel.
                val url = EncoderContext.buildUrl(details, src.startSeconds, src.endSeconds)
                when {
                    // A null or empty URL falls back to the channel itself. extra is non-null here
                    // because the channel constructor takes a non-null tab string.
                    url.isNullOrEmpty() ->
                        fragment.playChannelNow(ch, flag, extra!!)
                    // Only a resolved channel number of exactly 1 plays the URL inside this
                    // fragment, and the details object is cast to ChannelForPlayer for that call.
                    fragment.resolveChannelNumber(ch) == 1 ->
                        fragment.playResolvedStream(details as ChannelForPlayer, url, src, flag)
                    else -> {
                        // With no current group in the view model, or a host that is not a
                        // PlayerHostFragment, nothing is played on this path.
                        val targetGroup = fragment.channelsViewModel.state
                            .group ?: return
                        (fragment.activityHost as? PlayerHostFragment)?.playChannel(
                            ch.id,
                            targetGroup,
                            src,
                            null,
                            flag,
                            extra!!
                        )
                    }
                }
            }
            else -> {
                // These assertions rely on the movie constructor, which always sets callback,
                // vodFragment, series and seriesParams.
                val cb = callback!!
                val fragment = vodFragment!!
                val ep = series!!
                // Read as a nullable flag, so null later counts the same as false, and the
                // favourite item then shows str0187 with draw011c.
                val isFavorite = ep.isFavorite
                // The lookup takes the series id, its last episode id and the map from the series
                // context.
                val movie = SeriesRepository.getResumeEpisode(
                    ep.id,
                    ep.lastEpisodeXcId,
                    seriesParams!!.map
                ) ?: run {
                    // The callback still gets an empty list so the caller is answered, and the
                    // return skips the selection reset below.
                    cb(emptyList())
                    return
                }

                val movieTitle = movie.label
                // This one value both shows or hides the first item and picks the second item's
                // wording and icon.
                val hasProgress = movie.canResume
                // The ActionClick indexes 0, 1 and 2 tell the first three items apart. The third
                // is visible only when the guide's rewind-button action is 0. The last is visible
                // only for a positive lastTurnOnTime, so null or 0 hides it.
                cb(
                    arrayListOf(
                        ActionItem(
                            StringFormatter.format(
                                fragment.getString(R.string.str0483),
                                " ",
                                movieTitle
                            ),
                            R.drawable.draw015c,
                            hasProgress,
                            ActionClick(fragment, movie, 0)
                        ),
                        ActionItem(
                            if (hasProgress) {
                                // With progress, the second item uses a fixed string without the
                                // title, plus icon draw0165.
                                fragment.getString(R.string.str0482)
                            } else {
                                // Without progress, the title is joined to the string with a
                                // single space, matching the first item's format.
                                StringFormatter.format(
                                    fragment.getString(R.string.str0481),
                                    " ",
                                    movieTitle
                                )
                            },
                            if (hasProgress) R.drawable.draw0165 else R.drawable.draw015c,
                            true,
                            ActionClick(fragment, movie, 1)
                        ),
                        ActionItem(
                            fragment.getString(R.string.str024d),
                            R.drawable.draw0113,
                            AppSettings.sessionSettings.getTvGuideRemoteButtonRewindAction() == 0,
                            ActionClick(fragment, movie, 2)
                        ),
                        ActionItem(
                            fragment.getString(R.string.str0486),
                            R.drawable.draw013b,
                            true,
                            MainActivityActionHandler(0, fragment, VodDetailsFragment::class.java, "onTrailerClicked", "onTrailerClicked()V", 0, 0, 26)
                        ),
                        ActionItem(
                            if (isFavorite != true) {
                                fragment.getString(R.string.str0187)
                            } else {
                                fragment.getString(R.string.str018e)
                            },
                            if (isFavorite != true) {
                                R.drawable.draw011c
                            } else {
                                R.drawable.draw011a
                            },
                            true,
                            MainActivityActionHandler(0, fragment, VodDetailsFragment::class.java, "onToggleFavoriteClicked", "onToggleFavoriteClicked()V", 0, 0, 27)
                        ),
                        ActionItem(
                            fragment.getString(R.string.str01ca),
                            R.drawable.draw012f,
                            ep.lastTurnOnTime.let { it != null && it > 0L },
                            MainActivityActionHandler(0, fragment, VodDetailsFragment::class.java, "onRemoveFromHistoryClicked", "onRemoveFromHistoryClicked()V", 0, 0, 28)
                        )
                    )
                )

                // Reached only after the menu list was delivered. The flag is the isHls value
                // given to the movie constructor.
                if (flag) {
                    fragment.resetSelection()
                }
            }
        }
    }
}
