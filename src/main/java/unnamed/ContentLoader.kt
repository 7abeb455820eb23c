/*
 * Runs as a resumable state machine in invokeSuspend. The label field records which suspension
 * point was reached. The fields epgDetails, chapterList and epgDeferred carry values across each
 * suspension, so a resume with a later label can restore them and skip the steps already done.
 * State 0 starts both loads, labels 1 and 2 await them in order, labels 3 and 4 resume after the
 * two retry calls, and label 5 resumes after the content update. invoke builds a fresh copy
 * through create and starts it with a Unit result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.leanback.widget.HorizontalGridView
import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView
import ar.zalvilin.tv.player.ui.CustomPlayerControlView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Loads the chapter list and the EPG details in parallel, runs the two poll actions
// and then refreshes the player content and the channel list of the fragment.
class ContentLoader(
    @JvmField val request: PlaybackRequest?,
    @JvmField val fragment: PlayerFragment,
    @JvmField val preferences: UiPreferences?,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), u2beu1d70 {
    /**
     * Saved before each suspension from label 3 onward and restored when resuming with label 3, 4
     * or 5, because the channel list step at the end needs it.
     */
    @JvmField var epgDetails: EpgDetailsState? = null
    /**
     * Index of the next resume point; it is set just before each suspending call so that a later
     * resume continues right after that call.
     */
    @JvmField var label: Int = 0
    /**
     * Holds the EPG load only while the chapter load is awaited (label 1); it is cleared before
     * the EPG await because the local copy is enough from then on.
     */
    @JvmField var epgDeferred: Deferred<Any?>? = null
    /**
     * Kept for labels 2 to 4 and cleared before the content update, since nothing after label 5
     * reads it.
     */
    @JvmField var chapterList: ChapterList? = null
    /**
     * Receives the scope passed to create; it is nulled at every suspension point, so only the
     * first run sees it.
     */
    @JvmField var coroutineScope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        // Only state 0 uses the scope, to start the two async loads; on later resumes it is null
        // and unused.
        val scope = coroutineScope as CoroutineScope?
        val suspended = COROUTINE_SUSPENDED
        val state = label
        var epgDetails: EpgDetailsState? = null
        updateContent@ do {
            var chapterList: ChapterList? = null
            secondPoll@ do {
                firstPoll@ do {
                    var epgResult: Any? = null
                    awaitEpg@ do {
                        var epgDeferred: Deferred<Any?>? = null
                        var chapterResult: Any? = null
                        // The nested checks pick the resume point. Each resume reloads the saved
                        // fields into locals, rethrows a failed result and then breaks to the
                        // block that follows the matching suspension.
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        if (state != 4) {
                                            if (state == 5) {
                                                epgDetails = this.epgDetails
                                                ResultChecks.throwOnFailure(result)
                                                break@updateContent
                                            }
                                            // A label outside 0 to 5 throws IllegalStateException
                                            // without running any step.
                                            ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                        epgDetails = this.epgDetails
                                        chapterList = this.chapterList
                                        ResultChecks.throwOnFailure(result)
                                        break@secondPoll
                                    }
                                    epgDetails = this.epgDetails
                                    chapterList = this.chapterList
                                    ResultChecks.throwOnFailure(result)
                                    break@firstPoll
                                }
                                chapterList = this.chapterList
                                ResultChecks.throwOnFailure(result)
                                // On label 2 the resumed value is the EPG result itself, so the
                                // break skips straight to the cast after the await block.
                                epgResult = result
                                break@awaitEpg
                            }
                            epgDeferred = this.epgDeferred
                            ResultChecks.throwOnFailure(result)
                            chapterResult = result
                        } else {
                            ResultChecks.throwOnFailure(result)
                            // Both loads are started before either is awaited, so they run
                            // concurrently; the chapter load is awaited first and the EPG load
                            // second.
                            val chapterDeferred = CoroutineLauncher.async(scope, PlayerLoader(fragment, request, null, 9))
                            epgDeferred = CoroutineLauncher.async(scope, PlayerLoader(fragment, preferences, null, 8))
                            coroutineScope = null
                            this.epgDeferred = epgDeferred
                            label = 1
                            // If the chapter load has already finished, await returns its value at
                            // once and execution falls through without suspending.
                            chapterResult = chapterDeferred.await(this)
                            if (chapterResult === suspended) {
                                return suspended
                            }
                        }
                        chapterList = chapterResult as ChapterList?
                        coroutineScope = null
                        this.epgDeferred = null
                        this.chapterList = chapterList
                        label = 2
                        // epgDeferred is non-null on both paths that reach here: it was either set
                        // in state 0 or restored from the field at label 1.
                        epgResult = epgDeferred!!.await(this)
                        if (epgResult === suspended) {
                            return suspended
                        }
                    } while (false)
                    epgDetails = epgResult as EpgDetailsState?
                    val firstAction = PlayerPollAction(fragment, null, 1)
                    coroutineScope = null
                    this.epgDeferred = null
                    this.chapterList = chapterList
                    this.epgDetails = epgDetails
                    label = 3
                    // Runs the first poll action through the retry helper. Only the suspension
                    // marker is checked; any other return value is discarded, and the second poll
                    // does not start until this one has returned.
                    if (CoroutineHelpers.retry(0L, 0L, 5000L, firstAction, this, 3) === suspended) {
                        return suspended
                    }
                } while (false)
                val secondAction = PlayerPollAction(fragment, null, 2)
                coroutineScope = null
                this.epgDeferred = null
                this.chapterList = chapterList
                this.epgDetails = epgDetails
                label = 4
                // The second poll action runs only after the first has completed, and its return
                // value is likewise ignored.
                if (CoroutineHelpers.retry(0L, 0L, 0L, secondAction, this, 7) === suspended) {
                    return suspended
                }
            } while (false)
            // The content update needs a request, a loaded chapter list and the ContentUpdates
            // switch; if any of these is missing, the flow goes straight to the channel list step.
            if (request != null && chapterList != null && ContentUpdates.enabled) {
                // The fragment stores the chapter list before the suspending update call, so the
                // list is already in place if the call suspends.
                fragment.chapterList = chapterList
                val channel = chapterList.channel
                val url = chapterList.url
                val items = chapterList.items
                val recording = chapterList.recording
                val favorite = chapterList.favorite
                val title = chapterList.title
                val announceToAccessibility = request.announceToAccessibility
                val seekOnSelect = request.seekOnSelect
                coroutineScope = null
                this.epgDeferred = null
                this.chapterList = null
                this.epgDetails = epgDetails
                label = 5
                if (PlayerFragment.updateContent(fragment, channel, url, items, recording, favorite,
                        title, announceToAccessibility, seekOnSelect, this) === suspended) {
                    return suspended
                }
            }
        } while (false)
        // The channel list step needs preferences, EPG details and the ChannelListUpdates switch.
        // It runs after label 5 as well as when the content update was skipped.
        if (preferences != null && epgDetails != null && ChannelListUpdates.enabled) {
            val items = epgDetails.items
            val loadRecentChannels = preferences.loadRecentChannels
            val mode: Int
            // When recent channels are loaded, mode is forced to 0, which skips the whole layout
            // block below; otherwise the preference value decides.
            if (loadRecentChannels) {
                mode = 0
            } else {
                mode = preferences.mode
            }
            val controls = fragment.getControls()
            if (items != null) {
                // Reuses the adapter already on the channel grid when it is a ChannelAdapter and
                // creates and installs one only otherwise, so repeated loads keep the same
                // adapter.
                val adapter = (controls.channelGrid as HorizontalGridView).adapter
                var channelAdapter: ChannelAdapter?
                if (adapter is ChannelAdapter) {
                    channelAdapter = adapter
                } else {
                    channelAdapter = null
                }
                if (channelAdapter == null) {
                    channelAdapter = ChannelAdapter(fragment)
                    fragment.setupAdapter(channelAdapter)
                }
                channelAdapter.updateItems(items)
                // Outside the recent-channels case, the grid jumps to position 0 with child layout
                // animation turned off.
                if (!loadRecentChannels) {
                    val refreshedControls = fragment.getControls()
                    (refreshedControls.channelGrid as HorizontalGridView).setAnimateChildLayout(false)
                    (refreshedControls.channelGrid as HorizontalGridView).setSelectedPosition(0)
                }
            }
            // Mode 0 does no layout work, and mode 1 skips player initialisation but still updates
            // the layout. Any other mode, for example 2, also initialises the player and refreshes
            // the control UI.
            if (mode != 0) {
                if (mode != 1) {
                    // Without auto play, the controls are marked hidden and a key listener is
                    // posted to the root view after 150 ms, but only if the view exists.
                    if (!fragment.isAutoPlay) {
                        fragment.controlsVisible = false
                        val view = fragment.view
                        if (view != null) {
                            view.postDelayed(OnKeyListener(fragment, 19, fragment), 150L)
                        }
                    }
                    fragment.initializePlayer()
                    val controller = controls.playerControls as CustomPlayerControlView
                    controller.updateUi(false)
                }
                if (fragment.isAutoPlay) {
                    fragment.updateLayoutForState(mode, true, false)
                } else {
                    // Without auto play, the text fields are cleared, the empty view is hidden (8
                    // is View.GONE), the time grid returns to its first position and the controls
                    // are shown.
                    controls.summaryText.setText("")
                    controls.emptyView.setVisibility(8)
                    controls.titleText.setText("")
                    controls.subtitleText.setText("")
                    (controls.timeGrid as CustomHorizontalGridView).setSelectedPosition(0)
                    fragment.updateLayoutForState(mode, false, true)
                    fragment.showControls(true, true)
                }
                // Any earlier updateNavigationIcon job is handed to u1d77u1d78u2c1.ʽˈˋ before the
                // field is overwritten with the newly launched job.
                val previousJob = fragment.updateNavigationIcon
                if (previousJob != null) {
                    u1d77u1d78u2c1.ʽˈˋ(previousJob)
                }
                fragment.updateNavigationIcon = CoroutineLauncher.launch(u1d55u1d5b.ˈⁱᵡ(fragment), null,
                    0, get(fragment, null, 1), 3)
            }
        }
        // Runs on every path that neither suspends nor throws, whether or not the content or the
        // channel list was updated.
        fragment.updateSubtitleVisibility()
        return UnitValue.INSTANCE
    }

    /**
     * Works on a fresh instance made by create, so each invoke starts at label 0 with its own
     * fields.
     */
    override fun invoke(scopeArgument: Any?, completionArgument: Any?): Any? {
        val scope = scopeArgument as CoroutineScope?
        return (create(completionArgument as Continuation<Any?>?, scope) as ContentLoader).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Copies the constructor values; the value argument becomes the scope that state 0 reads.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val loader = ContentLoader(request, fragment, preferences, completion)
        loader.coroutineScope = value
        return loader
    }
}
