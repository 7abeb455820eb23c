/*
 * Runs one of thirteen coroutine bodies for a PlayerFragment, chosen by switchIndex, written out
 * as a state machine. invoke builds a fresh task through create and starts invokeSuspend, which
 * reads label to know whether it is starting (0) or resuming after a suspension (1 or 2). Before
 * each suspending call a body stores the next label and returns COROUTINE_SUSPENDED if the callee
 * suspended. On resumption it checks the result for failure and carries on after that call. The
 * bodies wait, query or restart playback, then change shared fragment fields such as
 * controlsShown, selectedIndex, searchQuery and player state, acting on whatever state the
 * fragment holds when they resume.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import android.net.ConnectivityManager
import android.view.View

import androidx.leanback.widget.HorizontalGridView

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.tv.base.ui.view.CircleButton
import ar.zalvilin.tv.player.ui.CustomPlayerControlView

import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope
import unnamed.DelayedTask as DelayedAction
import unnamed.OnKeyListener as PlaybackLoader
import unnamed.PlaybackUtils.Catchup as CatchupUtils
import unnamed.PlayerChannel as Channel
import unnamed.RecordingLookup as RecordingQuery

/**
 * Coroutine body shared by several player fragment tasks; [switchIndex] selects which one runs.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "RedundantSuspendModifier", "UNUSED_CHANGED_VALUE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class SeekTask(
    val fragment: PlayerFragment,
    completion: Continuation<Any?>?,
    val switchIndex: Int
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    /**
     * Resume point: 0 means not started, and 1 or 2 names the suspending call the body is waiting
     * on. It is set before each suspending call, so a resume lands after that call and does not
     * repeat it.
     */
    var label: Int = 0

    /**
     * Each call creates a new instance, so every launch has its own label, then runs it from the
     * start with Unit as the result. The scope argument reaches create but is not used there.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        return (create(p2, p1) as SeekTask).invokeSuspend(Unit)
    }

    /**
     * The new task starts with label 0 and gets the same fragment. For example, index 5 stays 5,
     * while -1 or 20 become 12, which the when in invokeSuspend sends to its else branch.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Any?> {
        // Unknown indices fall back to the last body
        return SeekTask(fragment, completion as Continuation<Any?>?, if (switchIndex in 0..11) switchIndex else 12)
    }

    /**
     * Each branch runs its own small state machine. Every incoming result first goes through
     * ResultChecks.throwOnFailure, so a failed suspending call surfaces here as an exception
     * rather than being read as a value. A label a branch does not expect logs a warning and
     * returns null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (switchIndex) {
            // Detaches the network callback held in menuController, then restarts playback with
            // default options.
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val callback = fragment.menuController
                    if (callback != null) {
                        // If no manager is returned, the callback is not unregistered, but the
                        // field is still cleared below.
                        val connectivityManager = ContextCompatHelper.getSystemService(
                            AppContext.get(),
                            ConnectivityManager::class.java
                        )
                        connectivityManager?.unregisterNetworkCallback(callback)
                        // Because the field is cleared, a later run of this branch skips the
                        // unregister step.
                        fragment.menuController = null
                    }
                    // Set before the call, so a suspended playAfterDelay resumes into the label 1
                    // path, which only checks the result and returns Unit.
                    label = 1
                    if (fragment.playAfterDelay(
                            RestartOptions.DEFAULT, this
                        ) == COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return kotlin.Unit
            }

            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    // The wait is AppSettings.getSkipStepForTimeBarForward() converted from seconds.
                    // A value of 5 gives a delay of 5000 ms.
                    if (DelayCoroutine.delay(
                            DurationUtils.toDuration(
                                AppSettings.getSkipStepForTimeBarForward(),
                                TimeUnit2.SECONDS
                            ), this
                        ) == COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // After the wait, search and selection state are reset only if the fragment is
                // busy, in catchup mode, has a selected index or uses layout mode 1. Otherwise the
                // body ends with nothing changed.
                if (fragment.isBusy || fragment.isCatchupMode || fragment.selectedIndex != null || fragment.layoutMode == 1) {
                    if (fragment.isAutoPlay) {
                        // Only in auto-play is the current time in milliseconds stored as the last
                        // key time.
                        fragment.lastKeyTime = System.currentTimeMillis()
                    }
                    fragment.searchQuery = ""
                    fragment.isAudioOnly = false
                    fragment.controlsShown = false
                    fragment.selectedIndex = null
                    fragment.setControlsVisible2(false, true)
                }
                return kotlin.Unit
            }

            // Uses the same wait as branch 1, but afterwards always hides the controls, with no
            // condition and no change to the search fields.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (DelayCoroutine.delay(
                            DurationUtils.toDuration(
                                AppSettings.getSkipStepForTimeBarForward(),
                                TimeUnit2.SECONDS
                            ), this
                        ) == COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                fragment.controlsShown = false
                fragment.selectedIndex = null
                fragment.updateControlsState(false, true, false)
                return kotlin.Unit
            }

            // Waits one second, then restarts playback only if a player exists. Label 2 marks the
            // restart, so resuming from it just ends the body.
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return kotlin.Unit
                        }
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (DelayCoroutine.delay(
                            DurationUtils.toDuration(
                                1,
                                TimeUnit2.SECONDS
                            ), this
                        ) == COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The player is checked after the delay, so a player cleared during the wait stops
                // the restart.
                if (fragment.player == null) {
                    return kotlin.Unit
                }
                label = 2
                if (fragment.playAfterDelay(
                        RestartOptions(false, true, true, false, false, true, false),
                        this
                    ) == COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
                return kotlin.Unit
            }

            // Like branch 3, but waits 20 seconds and restarts without checking for a player.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return kotlin.Unit
                        }
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (DelayCoroutine.delay(
                            DurationUtils.toDuration(
                                20,
                                TimeUnit2.SECONDS
                            ), this
                        ) == COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                label = 2
                if (fragment.playAfterDelay(
                        RestartOptions(false, true, true, false, false, true, false),
                        this
                    ) == COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
                return kotlin.Unit
            }

            5 -> {
                // The labelled run block lets the early exits skip straight to the controls code
                // below. A true restore result ends the whole body instead.
                run restore@{
                    val restored: Any?
                    if (label != 0) {
                        if (label != 1) {
                            Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        restored = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // If the fragment cannot restore, or the preview setting is not true, no
                        // restore is tried and the body goes on to the focus and controls steps.
                        if (!fragment.isRestorable()) {
                            return@restore
                        }
                        if (!BooleanUtils.isTrue(AppSettings.isPreviewShown())) {
                            return@restore
                        }
                        label = 1
                        restored = PlayerFragment.restorePosition(fragment, false, this)
                        if (restored == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Reached with the value of restorePosition, either directly or on resume.
                    // True means a position was restored, so nothing else is done.
                    if (restored as Boolean) {
                        return kotlin.Unit
                    }
                }
                val activity = fragment.getActivity()
                if (activity != null) {
                    val currentFocus = activity.currentFocus
                    // If focus sits on a view other than playerView, the body stops without
                    // touching the controls. With no activity or no focused view it goes on.
                    if (currentFocus != null && currentFocus !== fragment.playerView) {
                        return kotlin.Unit
                    }
                }
                // The DelayedAction code depends on whether the controls should show. Both codes
                // are sent with a zero delay.
                if (fragment.shouldShowControls()) {
                    BooleanUtils.sendKey(0L, DelayedAction(1))
                } else {
                    BooleanUtils.sendKey(0L, DelayedAction(18))
                }
                PlayerFragment.updateControlsVisibility(fragment, 3)
                fragment.onVisibilityChanged(fragment.isCatchupMode)
                return kotlin.Unit
            }

            // Awaits updateControls, then schedules a control hide only when auto-play applies.
            // showDownloadFallback runs in both cases.
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (fragment.updateControls(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (fragment.shouldAutoPlay()) {
                    PlayerFragment.scheduleControlsHide(fragment, 0, true, 3)
                }
                fragment.showDownloadFallback()
                return kotlin.Unit
            }

            // Does the same restart as branch 0, without the network callback step.
            7 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (fragment.playAfterDelay(
                            RestartOptions.DEFAULT,
                            this
                        ) == COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return kotlin.Unit
            }

            // Filters the channels by searchQuery and shows the matches in the channel grid.
            8 -> {
                val items: List<*>
                if (label != 0) {
                    if (label != 1) {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // On resume the query result arrives here. A null result counts as an empty
                    // list, the same as a missing channel list.
                    items = (result as List<*>?) ?: emptyList<Any?>()
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channels = fragment.channelSource.channels
                    // With no channel list there is nothing to search, so the body goes on with an
                    // empty list and never suspends.
                    if (channels == null) {
                        items = emptyList<Any?>()
                    } else {
                        val vm = fragment.getViewModel()
                        val term = fragment.searchQuery
                        label = 1
                        val found = vm.selectPagesByIndex(channels, term, this)
                        if (found == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        items = (found as List<*>?) ?: emptyList<Any?>()
                    }
                }
                val controls = fragment.getControls()
                controls.summaryText.text = fragment.searchQuery
                // The empty view shows only when nothing matched. For example, 0 items gives
                // VISIBLE and 3 items gives GONE.
                controls.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                controls.titleText.text = ""
                controls.subtitleText.text = ""
                val adp = (controls.channelGrid as HorizontalGridView).adapter
                // An existing ChannelAdapter on the grid is reused. Otherwise a new one is created
                // and handed to fragment.setupAdapter.
                var chAdp = adp as? ChannelAdapter
                if (chAdp == null) {
                    chAdp = ChannelAdapter(fragment)
                    fragment.setupAdapter(chAdp)
                }
                // Every item is cast to PlayerChannel, so the result list must hold only channels.
                val converted = items.map { ChannelItem2(it as Channel) }
                // Items are replaced and updateItems is called only when the new list differs, so
                // an unchanged result leaves the grid as it is.
                if (!MathUtils.equals(chAdp.items, converted)) {
                    chAdp.items = converted
                    chAdp.updateItems()
                }
                // The grid selection goes back to position 0, without animated child layout.
                val controlsNew = fragment.getControls()
                (controlsNew.channelGrid as HorizontalGridView).setAnimateChildLayout(false)
                (controlsNew.channelGrid as HorizontalGridView).setSelectedPosition(0)
                // Without auto-play, channel focus is cleared and a listener task is posted to the
                // channel view after 150 ms. If there is no channel view, nothing is posted.
                if (!fragment.isAutoPlay) {
                    fragment.channelsFocused = false
                    val view = fragment.getChannelView()
                    view?.postDelayed(PlaybackLoader(fragment, 19, fragment), 150L)
                }
                fragment.updateLayoutForState(6, false, true)
                fragment.setControlsVisible2(true, true)
                // A pending callback, if one is set, is invoked with null after the layout and
                // visibility updates.
                val run = fragment.pendingRunnable
                run?.invoke(null)
                val v = fragment.playerView
                // Posts work that carries the controls fetched at the start of this display step.
                // Nothing is posted when playerView is null.
                v?.post(ViewPost(fragment, fragment, controls, 1))
                return kotlin.Unit
            }

            // Looks up a recording for the current duration and takes one of three paths. A found
            // recording mutes and clears the current position. With no recording and timeshift on,
            // it mutes and sets catchup. Otherwise onSkipSilenceEnabledChanged runs.
            9 -> {
                val rec: Any?
                if (label != 0) {
                    if (label != 1) {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    rec = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val duration = fragment.getDuration()
                    label = 1
                    // The query runs through QueryRunner against the repository's database. Its
                    // result comes back as rec, either directly or on resume.
                    val repo = TvPlayerDatabase.getInstance().getRecordingRepository()
                    val db = repo.database
                    rec = QueryRunner.runQuery(this, RecordingQuery(duration, repo, null, 0), db, true, false)
                    if (rec == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                if (rec != null) {
                    fragment.setMuted(true)
                    PlaybackUtils.clear(fragment.currentPosition)
                } else {
                    if (BooleanUtils.isTrue(AppSettings.getTimeshift())) {
                        fragment.setMuted(true)
                        CatchupUtils.setCatchup(fragment.currentPosition, true)
                    } else {
                        fragment.onSkipSilenceEnabledChanged()
                    }
                }
                return kotlin.Unit
            }

            // Does the same recording lookup as branch 9, but the result only picks the button
            // icon and label and the overlay layout.
            10 -> {
                val rec: Any?
                if (label != 0) {
                    if (label != 1) {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    rec = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val duration = fragment.getDuration()
                    label = 1
                    val repo = TvPlayerDatabase.getInstance().getRecordingRepository()
                    val db = repo.database
                    rec = QueryRunner.runQuery(this, RecordingQuery(duration, repo, null, 0), db, true, false)
                    if (rec == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // mode is true when a recording exists. For example, a found row picks iconReplay
                // with str0214, and no row picks iconPlay with str0205.
                val mode = rec != null
                val viewHolder = (fragment.getControls().playerControls as CustomPlayerControlView).viewHolder
                val iconReplay = R.drawable.draw0162
                val iconPlay = R.drawable.draw0164
                val icon = if (mode) iconReplay else iconPlay
                // This local label shadows the state field, which this branch does not read again.
                val label = if (mode) R.string.str0214 else R.string.str0205
                CircleButton.setIcon(viewHolder.button, icon, false, 6)
                viewHolder.button.setLabel(label)
                // Text layout, margins and overlay visibility follow the same mode, but only while
                // an overlay is active.
                if (fragment.isOverlayActive()) {
                    fragment.applyTextLayout(mode, null, null)
                    fragment.updateMargins(mode)
                    fragment.updateOverlayVisibility(mode, true)
                }
                return kotlin.Unit
            }

            // Waits through SeekUtils.performSeek with a PlayerCondition, then clamps a negative
            // player position to zero.
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val task = PlayerCondition(fragment, null, 3)
                    // Set before the call, so a suspended performSeek resumes straight into the
                    // position check.
                    label = 1
                    if (SeekUtils.performSeek(100L, 0L, 30000L, task, this, 2) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A missing player reads as 0, which is not negative, so no seek happens. A
                // position of -500 would seek to 0.
                val pos = fragment.player?.currentPosition ?: 0L
                if (pos < 0L) {
                    fragment.player?.seekTo(0L)
                }
                return kotlin.Unit
            }

            else -> {
                // Fallback body for index 12 and for any index that create maps there. It waits
                // 200 ms, then does the one-time audio setup and clears loading.
                if (label != 0) {
                    if (label != 1) {
                        Logger2.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (DelayCoroutine.delay(
                            DurationUtils.toDuration(
                                200,
                                TimeUnit2.MILLISECONDS
                            ), this
                        ) == COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The flag makes audio focus handling get turned on only once per fragment. Later
                // runs just clear the loading state.
                if (!fragment.isAudioFocusEnabled) {
                    fragment.isAudioFocusEnabled = true
                    // With no player the flag is still set, so later runs of this body skip the
                    // attribute call while the flag stays true.
                    fragment.player?.let { PlayerHelper.setAudioAttributes(it, true) }
                }
                // Loading is cleared on every run, whether or not the audio setup happened.
                fragment.setLoading(false)
                return kotlin.Unit
            }
        }
    }
}
