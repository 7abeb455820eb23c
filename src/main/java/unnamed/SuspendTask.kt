/*
 * A hand-written coroutine state machine runs one of two suspend bodies, chosen by the constructor
 * used. invoke asks create for a fresh copy bound to the caller's continuation, then runs
 * invokeSuspend on it with Unit. invokeSuspend picks up at the step held in label and reloads its
 * locals from fields saved before each suspension. Whenever a call suspends, it returns
 * COROUTINE_SUSPENDED, so the same object is later re-entered with that call's result. savedState,
 * pendingValue, timeout and extra are shared by both variants but hold different values in each.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.tv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Coroutine body shared by two tasks, picked by [variant].
 *
 * Variant 0 loads a channel's details and hands the resulting program to the player of the hosting activity.
 * Variant 1 starts two loads in parallel, awaits both and passes their results to the [ChunkLoadTask].
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class SuspendTask : BaseItem, SuspendFunction2 {
    // State kept across suspension points; the meaning depends on the variant.
    var pendingValue: Any? = null
    var savedState: Any? = null
    var label: Int = 0
    val variant: Int
    val target: Any?

    // Variant 1: the timeout passed in; variant 0: the channel id kept while suspended.
    var timeout: Long = 0L
    /**
     * Variant 0 holds a HistoryProgram (the history row) and variant 1 holds the ChannelForPlayer request.
     */
    val source: Any?
    var extra: Any? = null

    /**
     * Variant 0 keeps the fragment in target and the holder in extra; create reads all three back
     * to build the copy that actually runs.
     */
    constructor(programData: HistoryProgram, activity: HistoryProgramsFragment, settings: ResultHolder2, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 0
        source = programData
        target = activity
        extra = settings
    }

    /**
     * Variant 1 leaves savedState null here; create fills it with the caller's CoroutineScope
     * before the first step runs.
     */
    constructor(loadState: ChunkLoadTask, timeout: Long, request: ChannelForPlayer, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 1
        target = loadState
        this.timeout = timeout
        source = request
    }

    /**
     * Label 0 starts the body, labels 1 and 2 resume after the first and second suspension, and
     * any other label logs an error and returns null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val programData = source as HistoryProgram
                val suspended = COROUTINE_SUSPENDED
                val fragment: HistoryProgramsFragment
                val holder: ResultHolder2
                val channelId: Long
                val details: ChannelForPlayer
                val loaded: Any?
                when (label) {
                    // Resuming after the player call: locals do not survive suspension, so the
                    // values stored before label became 2 are read back from the fields.
                    2 -> {
                        channelId = timeout
                        fragment = savedState as HistoryProgramsFragment
                        holder = pendingValue as ResultHolder2
                        details = extra as ChannelForPlayer
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    }
                    0, 1 -> {
                        val detailsResult: Any?
                        if (label == 1) {
                            ResultChecks.throwOnFailure(result)
                            detailsResult = result
                        } else {
                            ResultChecks.throwOnFailure(result)
                            // label is advanced before the call, so a suspension resumes at the
                            // branch for label 1 instead of loading the details again.
                            label = 1
                            detailsResult = Delays.callSuspending(this) { ChannelQueries.loadChannelDetails(programData.channelId) }
                            if (detailsResult === suspended) {
                                return suspended
                            }
                        }
                        // A null details result ends the body with Unit, before any state is saved
                        // or any player is looked up.
                        details = detailsResult as ChannelForPlayer? ?: return UnitValue.INSTANCE
                        fragment = target as HistoryProgramsFragment
                        holder = extra as ResultHolder2
                        channelId = programData.channelId
                        // extra held the holder until now and from here holds the details, and
                        // timeout is reused to carry the channel id; step 2 reads them back in
                        // this layout.
                        pendingValue = holder
                        savedState = fragment
                        timeout = channelId
                        extra = details
                        label = 2
                        // The main screen's player, as a search result opens there.
                        loaded = Delays.callSuspending(this) { (fragment.activity as? MainActivity)?.attachPlayerFragment() }
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Outside the main screen there is no player, and nothing opens.
                val player = loaded as PlayerFragment? ?: return UnitValue.INSTANCE
                // An ended programme plays from its archive at its start (the range ContinuationLambda
                // put in the holder); one still on air plays the channel live.
                val range = holder.value as ActionCallback?
                if (range != null) {
                    // The start is turned from seconds into milliseconds, so a startSeconds of
                    // 3600 is passed as 3600000.
                    player.restoreCatchup(channelId, range.startSeconds * 1000, details.name, true)
                } else {
                    player.playChannel(channelId, true, false)
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Variant 1 reads timeout into a local once, and both the position request and the
                // branch below use that same value.
                val loadState = target as ChunkLoadTask
                val unit = UnitValue.INSTANCE
                val timeout = this.timeout
                val request = source as ChannelForPlayer
                val suspended = COROUTINE_SUSPENDED
                // Stays null unless the branch after the awaits sets it.
                var loadedTime: Long? = null
                val info: ChannelForTvGuide
                val positionResult: Any?
                when (label) {
                    2 -> {
                        info = extra as ChannelForTvGuide
                        ResultChecks.throwOnFailure(result)
                        positionResult = result
                    }
                    0, 1 -> {
                        val pending: Deferred<Any?>
                        val infoResult: Any?
                        if (label == 1) {
                            pending = pendingValue as Deferred<Any?>
                            ResultChecks.throwOnFailure(result)
                            infoResult = result
                        } else {
                            val scope = savedState as CoroutineScope
                            ResultChecks.throwOnFailure(result)
                            // Both jobs are started before either is awaited, so the info and
                            // position loads run at the same time in the caller's scope.
                            val infoJob = CoroutineLauncher.async(scope, ChannelInfoTask(request, null, 2))
                            pending = CoroutineLauncher.async(scope, ChannelPositionTask(timeout, request, null, 10))
                            // The scope is no longer needed, while the position Deferred must
                            // outlive the suspension so that the step for label 1 can still await
                            // it.
                            savedState = null
                            pendingValue = pending
                            label = 1
                            infoResult = Delays.callSuspending(this) { infoJob.await() }
                            if (infoResult === suspended) {
                                return suspended
                            }
                        }
                        // A null info result returns here, so lastStartPositionUs is left as it
                        // was and maybeStartLoad is not called.
                        info = infoResult as ChannelForTvGuide? ?: return unit
                        // Clearing pendingValue drops the stored Deferred; the local pending still
                        // holds it for the await below.
                        savedState = null
                        pendingValue = null
                        extra = info
                        label = 2
                        positionResult = Delays.callSuspending(this) { pending.await() }
                        if (positionResult === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val position = positionResult as ContentItem?
                if (timeout > 0L) {
                    if (position != null) {
                        loadedTime = position.startEpochSeconds
                    }
                } else {
                    loadedTime = -1L
                }
                // Set before maybeStartLoad runs, so that call already sees the new value.
                loadState.lastStartPositionUs = loadedTime
                loadState.maybeStartLoad(position, info, false)
                return unit
            }
        }
    }

    /**
     * Every call builds a new task through create, so the fields of this object only serve as the
     * starting values for each run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as CoroutineScope?
        val continuation = p2 as Continuation<Any?>?
        return when (variant) {
            0 -> (create(continuation, scope) as SuspendTask).invokeSuspend(unit)
            else -> (create(continuation, scope) as SuspendTask).invokeSuspend(unit)
        }
    }

    /**
     * Variant 0 ignores value, while variant 1 stores it in savedState, where the first step reads
     * it as the CoroutineScope for both async calls.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val source = this.source
        val target = this.target
        return when (variant) {
            0 -> SuspendTask(source as HistoryProgram, target as HistoryProgramsFragment, extra as ResultHolder2, continuation)
            else -> {
                val suspendTask = SuspendTask(target as ChunkLoadTask, timeout, source as ChannelForPlayer, continuation)
                suspendTask.savedState = value
                suspendTask
            }
        }
    }
}
