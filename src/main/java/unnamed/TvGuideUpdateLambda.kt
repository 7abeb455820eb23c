/*
 * Runs one of seven suspendable tasks, chosen by `$switch_field`, over up to three captured
 * objects and a boolean. The tasks are: syncing channel-group links in a database transaction,
 * applying side-panel state, refreshing a channel row's current program, applying playback
 * settings after a wait, opening a channel from search, filling a program row with time slots, and
 * running a guide update worker. invoke makes a fresh copy through create and calls invokeSuspend
 * with Unit. invokeSuspend is a state machine. label records which nested call was started, so a
 * resumed call skips finished work and reads that call's value from `$result`. Each branch returns
 * COROUTINE_SUSPENDED while a nested call is pending, and otherwise Unit or the worker's result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.database.SQLException
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker
import ar.zalvilin.tv.base.ui.view.CustomProgressBar
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView
import ar.zalvilin.tv.tvguide.ui.ProgramsLayoutManager
import ar.zalvilin.tv.tvguide.ui.ProgramsRecyclerView
import com.jkqyt.tivi.R
import java.util.NoSuchElementException
import androidx.core.content.ContextCompat
import androidx.room.withTransaction
import kotlinx.coroutines.coroutineScope

/**
 * A single class serves all seven tasks, and each instance is fixed to one index for its lifetime.
 * The arity 2 passed to the base matches invoke's scope and completion arguments.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class TvGuideUpdateLambda : SuspendLambdaBase, TwoArgFunction {
    /**
     * Holds 0 until the first run. Just before a nested suspending call it is set to that call's
     * resume point (1 to 3, depending on the branch), so the next invokeSuspend continues there.
     * Any value a branch does not expect throws an illegal-state error.
     */
    @JvmField var label: Int = 0
    /**
     * Indexes 0 to 5 have their own branches, and every other value runs the worker branch. create
     * passes 6 for that branch.
     */
    @JvmField val `$switch_field`: Int
    /**
     * Its type depends on the index: a Set of ids for 0, a fragment for 1, a view holder for 2 and
     * 5, a program group for 3, a channel for 4 and a worker for 6.
     */
    @JvmField val `$this_update`: Any?
    @JvmField val `L$0`: Any?
    @JvmField val `L$1`: Any?
    @JvmField val `Z$0`: Boolean

    /**
     * Stores arguments in field order (object, first, second, flag). create uses this constructor
     * for indexes 1, 4 and 6.
     */
    constructor(
        thisUpdate: Any?,
        first: Any?,
        second: Any?,
        flag: Boolean,
        completion: Continuation<Any?>?,
        switchField: Int,
    ) : super(2, completion) {
        `$switch_field` = switchField
        `$this_update` = thisUpdate
        `L$0` = first
        `L$1` = second
        `Z$0` = flag
    }

    /**
     * Index 0 only. The group is stored in `L$1` and the selected ids in `L$0`, which is the order
     * branch 0 reads them at its sync step and create passes them back.
     */
    constructor(
        channelIds: Set<*>?,
        flag: Boolean,
        channelGroup: ChannelGroupData?,
        selectedChannelIds: Set<*>?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        `$switch_field` = 0
        `$this_update` = channelIds
        `Z$0` = flag
        `L$1` = channelGroup
        `L$0` = selectedChannelIds
    }

    /**
     * Flag-first variant. create uses it for indexes 2, 3 and 5.
     */
    constructor(
        flag: Boolean,
        thisUpdate: Any?,
        first: Any?,
        second: Any?,
        completion: Continuation<Any?>?,
        switchField: Int,
    ) : super(2, completion) {
        `$switch_field` = switchField
        `Z$0` = flag
        `$this_update` = thisUpdate
        `L$0` = first
        `L$1` = second
    }

    // Each switch index runs a different suspend block over the captured values
    override fun invokeSuspend(`$result`: Any?): Any? {
        when (`$switch_field`) {
            0 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                // Resumed path. Label 1 means the transaction block has returned, and an
                // SQLException found while checking its result is swallowed like one thrown on
                // first entry.
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.check(`$result`)
                    } catch (ignored: SQLException) {
                        // database errors are ignored
                    }
                } else {
                    ResultChecks.check(`$result`)
                    try {
                        val db = TvPlayerDatabase.instance()
                        // The sync object gets the captured ids, flag, group and selected ids. It
                        // runs inside coroutineScope within Room's withTransaction, so its
                        // database writes share one transaction.
                        val channelGroupLink = ChannelGroupLinkSync(`$this_update` as Set<Long>, `Z$0`, `L$1` as ChannelGroupData, `L$0` as Set<Long>)
                        // Set before starting the block, so that a suspension resumes into the
                        // label-1 path instead of running the sync a second time.
                        label = 1
                        // Runs the block directly with this object as its continuation. If the
                        // block suspends, the sentinel is returned and invokeSuspend is called
                        // again when it completes.
                        if (suspend { db.withTransaction { coroutineScope(channelGroupLink) } }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    } catch (ignored: SQLException) {
                        // database errors are ignored
                    }
                }
                // Reached both after a finished transaction and after a swallowed SQLException, so
                // callers see no difference between the two.
                return UnitValue.INSTANCE
            }
            1 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.check(`$result`)
                } else {
                    ResultChecks.check(`$result`)
                    // The fragment applies the state of the main and addons panels, switched by
                    // the captured flag. No value is read back from this call.
                    val `$this$applyPanelState` = `$this_update` as PlayerChannelsFragment
                    val mainPanel = `L$0` as SidePanel
                    val addonsListPanel = `L$1` as SidePanel
                    val isOn = `Z$0`
                    label = 1
                    if (suspend { `$this$applyPanelState`.applyPanelState(mainPanel, addonsListPanel, isOn) }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                val `$this_update$iv` = `L$1` as ChannelsListFragment
                val binding = (`$this_update` as ChannelItemHolder).binding
                val coroutine_suspended = COROUTINE_SUSPENDED
                val channelNameAsync: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.check(`$result`)
                    channelNameAsync = `$result`
                } else {
                    ResultChecks.check(`$result`)
                    // When the flag is set, the title is hidden (INVISIBLE keeps its space) and
                    // progress is reset, so stale data is not shown while the current program
                    // loads.
                    if (`Z$0`) {
                        (binding.titleText as ForceLayoutTextView).visibility = 4
                        (binding.spacer as CustomProgressBar).setProgress(0)
                    }
                    val repository = ProgramRepository
                    val channel = `L$0` as ChannelForTvGuide
                    val srcKey = channel.tvgChannelId
                    val srcKey2 = channel.timeOffset
                    label = 1
                    // The lookup uses the channel's guide id and time offset. It suspends under
                    // label 1, and the resumed value arrives through `$result`.
                    channelNameAsync = suspend { repository.getCurrentProgram(srcKey, srcKey2) }.startCoroutineUninterceptedOrReturn(this)
                    if (channelNameAsync === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // Null means no current program was found. The title then comes from
                // titleOrPlaceholder(null) and progress stays at 0.
                val state = channelNameAsync as ContentItem?
                val title = `$this_update$iv`.titleOrPlaceholder(if (state != null) state.title else null)
                // The text is assigned only when it differs, which avoids a redundant update when
                // the same program is shown again.
                if (!Equality.areEqual((binding.titleText as ForceLayoutTextView).text, title)) {
                    (binding.titleText as ForceLayoutTextView).text = title
                }
                val titleView = binding.titleText as ForceLayoutTextView
                val colorRes: Int
                // A program with an id above 0 gets one of two colours, depending on the boolean
                // app setting. A null program, or one whose id is 0 or less, gets the third
                // colour.
                if (state != null && state.id > 0L) {
                    val settings = AppSettings.INSTANCE
                    colorRes = if (BooleanUtils.isTrue(AppSettings.highlightSetting.getValue(AppSettings.properties[91], settings) as Boolean)) R.color.color0485 else R.color.color0489
                } else {
                    colorRes = R.color.color0487
                }
                titleView.setTextColor(ContextCompat.getColor(titleView.context, colorRes))
                (binding.titleText as ForceLayoutTextView).visibility = 0
                (binding.spacer as CustomProgressBar).setProgress(if (state != null) state.getPercent(null) else 0)
                return UnitValue.INSTANCE
            }
            3 -> {
                val unit = UnitValue.INSTANCE
                val coroutine_suspended = COROUTINE_SUSPENDED
                // First entry. If the flag is set, the current player session is awaited, and a
                // null session skips the wait. Otherwise a group that is importing waits 550 ms.
                // In any other case there is no wait at all.
                if (label == 0) {
                    ResultChecks.check(`$result`)
                    if (`Z$0`) {
                        label = 1
                        val playerSession = PlayerHelper.currentSession
                        if ((if (playerSession != null) playerSession.awaitReady(this) else unit) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    } else if ((`$this_update` as ProgramGroup).isImporting) {
                        val delayDuration = DurationUtils.toDuration(550, TimeUnit2.MILLISECONDS)
                        label = 2
                        if (DelayCoroutine.delay(delayDuration, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                } else {
                    // Labels 1 and 2 are the two possible waits, and both continue the same way.
                    if (label != 1 && label != 2) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.check(`$result`)
                }
                // Runs after whichever wait finished, or right away when neither wait applied.
                val player = `L$0` as PlayerFragment
                val playbackState = `L$1` as PlayerSettings
                player.applyPlaybackState(playbackState)
                return unit
            }
            4 -> {
                // The flag feeds the mode choice below: when the fragment does not force the
                // default mode, a set flag selects mode 1.
                val isChannelFavorite = `Z$0`
                val unit = UnitValue.INSTANCE
                val coroutine_suspended = COROUTINE_SUSPENDED
                val channelDetails: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Labels 2 and 3 mean the play or load step has already completed, so
                        // nothing is left to do.
                        ResultChecks.check(`$result`)
                        return unit
                    }
                    ResultChecks.check(`$result`)
                    channelDetails = `$result`
                } else {
                    ResultChecks.check(`$result`)
                    // Full channel details are loaded by the guide channel's id. A null result
                    // ends the task without playing anything.
                    val channelId = (`$this_update` as ChannelForTvGuide).id
                    label = 1
                    channelDetails = suspend { ChannelQueries.loadChannelDetails(channelId) }.startCoroutineUninterceptedOrReturn(this)
                    if (channelDetails === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                val channel = channelDetails as ChannelForPlayer?
                if (channel == null) {
                    return unit
                }
                val url = channel.url
                val tvgShift = channel.tvgShift
                val model = `L$0` as ActionCallback?
                val searchCallback = `L$1` as SearchFragment
                // Mode 1 plays the channel at once, any other mode loads it through the fragment
                val outcome: Any?
                if (model == null) {
                    label = 2
                    // The mode is 0 when the fragment forces the default mode, 1 when the flag is
                    // set, else the channel's tvgShift, else the app playback mode. For example,
                    // with nothing forced, the flag off, tvgShift null and a playback mode of 1,
                    // the channel plays at once using its own url.
                    if ((if (AppHelpers.forcesDefaultMode(searchCallback)) 0 else if (isChannelFavorite) 1 else tvgShift ?: AppSettings.INSTANCE.playbackMode()) == 1) {
                        searchCallback.playChannel(channel, url, null, false)
                        outcome = unit
                    } else {
                        outcome = suspend { searchCallback.loadSearchResult(channel, null) }.startCoroutineUninterceptedOrReturn(this)
                    }
                } else {
                    // With a callback, a stream url is resolved from its start and end seconds. A
                    // null or empty url falls back to the channel url with no callback, both when
                    // playing and when loading.
                    label = 3
                    val streamUrl = StreamUrls.resolve(channel, model.startSeconds, model.endSeconds)
                    if (streamUrl != null && streamUrl.length != 0) {
                        if ((if (AppHelpers.forcesDefaultMode(searchCallback)) 0 else if (isChannelFavorite) 1 else tvgShift ?: AppSettings.INSTANCE.playbackMode()) != 1) {
                            outcome = suspend { searchCallback.loadSearchResult(channel, model) }.startCoroutineUninterceptedOrReturn(this)
                        } else {
                            searchCallback.playChannel(channel, streamUrl, model, false)
                            outcome = unit
                        }
                    } else if ((if (AppHelpers.forcesDefaultMode(searchCallback)) 0 else if (isChannelFavorite) 1 else tvgShift ?: AppSettings.INSTANCE.playbackMode()) != 1) {
                        outcome = suspend { searchCallback.loadSearchResult(channel, null) }.startCoroutineUninterceptedOrReturn(this)
                    } else {
                        searchCallback.playChannel(channel, url, null, false)
                        outcome = unit
                    }
                }
                // Only the fragment's load call can suspend. A direct play returns Unit at once.
                if (outcome !== coroutine_suspended) {
                    return unit
                }
                return coroutine_suspended
            }
            5 -> {
                val item = `L$0` as ChannelForTvGuide
                val `$this$invokeSuspend_u24lambda_u2472` = `L$1` as TvGuideChannelsFragment
                val viewHolder = `$this_update` as ProgramRowHolder
                val binding = viewHolder.binding
                val coroutine_suspended = COROUTINE_SUSPENDED
                val slots: Any?
                if (label == 2) {
                    ResultChecks.check(`$result`)
                    slots = `$result`
                } else {
                    if (label == 0) {
                        ResultChecks.check(`$result`)
                        // The flag hides the program list while loading. The list is made visible
                        // again at the end of every path that gets that far.
                        if (`Z$0`) {
                            binding.programList.visibility = 4
                        }
                        val awaitTimeline = AwaitTimelineLambda(`$this$invokeSuspend_u24lambda_u2472`, null, 0)
                        label = 1
                        // The timeline wait runs through the retry helper under label 1 before any
                        // slots are requested.
                        if (CoroutineHelpers.retry(0L, 0L, 0L, awaitTimeline, this, 7) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    } else if (label == 1) {
                        ResultChecks.check(`$result`)
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val repository = ProgramRepository
                    val playlistId = item.tvgChannelId
                    val epgId = item.timeOffset
                    val loadedFrom: Long? = `$this$invokeSuspend_u24lambda_u2472`.loadedFrom
                    label = 2
                    // Slots are requested for the channel's guide id and offset, starting from the
                    // fragment's loadedFrom value, which may be null.
                    slots = suspend { repository.getSlotsForChannel(playlistId, epgId, loadedFrom) }.startCoroutineUninterceptedOrReturn(this)
                    if (slots === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val programs = slots as List<TvGuideProgram>
                val adapter = binding.programList.adapter
                val programsAdapter = if (adapter is ProgramsAdapter2) adapter else null
                if (programsAdapter != null) {
                    val channelId = item.id
                    val recyclerView: ProgramsRecyclerView = binding.programList
                    val timeline = programsAdapter.presenter
                    // The adapter is filled only when the presenter holds channel data. Otherwise
                    // only the visibility changes below take effect.
                    if (timeline.channelData != null) {
                        programsAdapter.programs = programs
                        programsAdapter.channelId = channelId
                        programsAdapter.recyclerView = recyclerView
                        val layoutManager = recyclerView.layoutManager
                        val manager = if (layoutManager is ProgramsLayoutManager) layoutManager else null
                        if (manager != null) {
                            var startsSize = programsAdapter.programs.size
                            val starts = IntArray(startsSize)
                            var widthsSize = programsAdapter.programs.size
                            val widths = IntArray(widthsSize)
                            val count = programsAdapter.programs.size
                            for (i in 0 until count) {
                                // Each program is placed relative to the timeline's baseTime. For
                                // example, if timeToPosition gives 0 for its start and 300 for its
                                // stop, it starts at 0 with width 300.
                                val start = timeline.timeToPosition((programsAdapter.programs[i] as TvGuideProgram).startSeconds - timeline.baseTime)
                                val end = timeline.timeToPosition((programsAdapter.programs[i] as TvGuideProgram).stopSeconds - timeline.baseTime)
                                starts[i] = start
                                widths[i] = end - start
                            }
                            manager.itemStarts = starts
                            manager.itemWidths = widths
                            // Total width is the end of the last program
                            val totalWidth: Int
                            // An empty list gives a width of 0. Otherwise the width is the last
                            // start plus the last width: for starts [0, 300] and widths [300, 150]
                            // that is 450, the right edge of the last entry in list order.
                            if (startsSize == 0) {
                                totalWidth = 0
                            } else {
                                if (startsSize == 0) {
                                    throw NoSuchElementException("Array is empty.")
                                }
                                startsSize--
                                val lastStart = starts[startsSize]
                                if (widthsSize == 0) {
                                    throw NoSuchElementException("Array is empty.")
                                }
                                widthsSize--
                                totalWidth = widths[widthsSize] + lastStart
                            }
                            manager.totalWidth = totalWidth
                            // Marks the layout as not valid once the start and width arrays have
                            // been replaced.
                            manager.layoutValid = false
                        }
                        programsAdapter.notifyDataSetChanged()
                        programsAdapter.updateVisibleRange()
                        // Focus is restored only while the adapter holds it. pendingFocus 0 means
                        // no request, so updateProgress(3, false) is used instead.
                        if (programsAdapter.selectedFlag) {
                            val pendingFocus = programsAdapter.selectedPosition
                            if (pendingFocus != 0) {
                                programsAdapter.updateProgress(pendingFocus, programsAdapter.progressFlag)
                            } else {
                                programsAdapter.updateProgress(3, false)
                            }
                        }
                        // Cleared on every refresh, so a stored focus request is applied at most
                        // once.
                        programsAdapter.selectedPosition = 0
                    }
                }
                // These always run, even when the adapter is not a ProgramsAdapter2 or the
                // presenter has no channel data.
                binding.programList.visibility = 0
                binding.channelRoot.setProgramDetailsBackgroundVisible(true)
                return UnitValue.INSTANCE
            }
            else -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.check(`$result`)
                        // On resume, the worker's own result is passed straight back to the caller
                        // instead of Unit.
                        return `$result`
                    }
                    ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.check(`$result`)
                // The worker runs with the step's tvgSource, the playlist url string and the
                // captured flag.
                val info = `$this_update` as UpdateTvGuideWorker
                val tvgSource = (`L$0` as TvgUpdateStep).tvgSource
                val m3uUrl = `L$1` as String
                label = 1
                val updateResult = suspend { info.run(tvgSource, m3uUrl, `Z$0`) }.startCoroutineUninterceptedOrReturn(this)
                return if (updateResult !== coroutine_suspended) updateResult else coroutine_suspended
            }
        }
    }

    /**
     * Each call builds a fresh instance through create, so label starts at 0 and earlier runs
     * leave no state behind. The scope argument is passed along but not stored by create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as CoroutineScopeRef?
        val completion = p2 as Continuation<*>
        return (create(completion, scope) as TvGuideUpdateLambda).invokeSuspend(unit)
    }

    /**
     * Rebuilds a copy for the same index with the same captured values. For each index it picks
     * the constructor whose parameter order matches and casts each value to that branch's type,
     * with 6 used for every index above 5.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        val second = `L$1`
        val first = `L$0`
        val thisUpdate = `$this_update`
        return when (`$switch_field`) {
            0 -> TvGuideUpdateLambda(thisUpdate as Set<*>?, `Z$0`, second as ChannelGroupData?, first as Set<*>?, completion)
            1 -> TvGuideUpdateLambda(thisUpdate as PlayerChannelsFragment?, first as SidePanel?, second as SidePanel?, `Z$0`, completion, 1)
            2 -> TvGuideUpdateLambda(`Z$0`, thisUpdate as ChannelItemHolder?, first as ChannelForTvGuide?, second as ChannelsListFragment?, completion, 2)
            3 -> TvGuideUpdateLambda(`Z$0`, thisUpdate as ProgramGroup?, first as PlayerFragment?, second as PlayerSettings?, completion, 3)
            4 -> TvGuideUpdateLambda(thisUpdate as ChannelForTvGuide?, first as ActionCallback?, second as SearchFragment?, `Z$0`, completion, 4)
            5 -> TvGuideUpdateLambda(`Z$0`, thisUpdate as ProgramRowHolder?, first as ChannelForTvGuide?, second as TvGuideChannelsFragment?, completion, 5)
            else -> TvGuideUpdateLambda(thisUpdate as UpdateTvGuideWorker?, first as TvgUpdateStep?, second as String?, `Z$0`, completion, 6)
        }
    }
}
