/*
 * Runs one of four suspendable bodies chosen by resumeCase, keeping its resume point in label and
 * carrying values across suspensions in the mutable fields. Cases 0 and 3 stamp the screen's
 * lastLoadTime, pause 500 ms when the previous load was under 500 ms ago, load the entry through a
 * repository when its id is 0, and then push the result into the screen's view model and details
 * view. Cases 1 and 2 start two async database tasks on a scope, await them in order, and pass a
 * built ContentItem plus the second result to ChunkLoadTask.maybeStartLoad. invoke always builds a
 * fresh instance through create and starts that copy, so each run has its own state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Suspend lambda shared by several screens. [resumeCase] selects the body:
 * 0 and 3 throttle and then load the selected series (SeriesBrowserFragment) or movie
 * (VodBrowserFragment) entry,
 * 1 and 2 fetch two records in parallel and hand them to a [ChunkLoadTask].
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ThrottledLoadContinuation : BaseItem, TwoArgFunction {
    /**
     * Resume point: 0 before the first step, 1 after the first suspension, 2 after the second. Any
     * other value on resume reaches Errors.illegalState and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction; it selects both the body run by invokeSuspend and the constructor
     * create uses to copy this instance.
     */
    @JvmField
    val resumeCase: Int

    /**
     * Screen for cases 0 and 3. In cases 1 and 2 it holds the pending second Deferred across the
     * first suspension and is cleared after it.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Initial entry for cases 0 and 3, read after any pause. Cases 1 and 2 reuse it to keep the
     * first fetched record across the second await.
     */
    @JvmField
    var entry: Any? = null

    /**
     * Selected group or category item for cases 0 and 3. For cases 1 and 2 create stores the
     * launch scope here, and it is set to null once both tasks are started.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Row index for cases 0 and 3; the ChunkLoadTask that receives the results for cases 1 and 2.
     */
    @JvmField
    val target: Any?

    /** Start of the current load for cases 0 and 3, first record id for cases 1 and 2. */
    @JvmField
    var startTime: Long = 0L

    /** Time since the previous load for cases 0 and 3, second record id for cases 1 and 2. */
    @JvmField
    var delayMillis: Long = 0L

    /**
     * Builds a case 0 or 3 instance; startTime and delayMillis stay 0 until the body saves values
     * into them before suspending.
     */
    constructor(
        screen: BaseBrowseFragment?,
        entry: Any?,
        item: Any?,
        index: Int?,
        completion: Continuation<Any?>?,
        resumeCase: Int,
    ) : super(2, completion) {
        this.resumeCase = resumeCase
        this.owner = screen
        this.entry = entry
        this.argument = item
        this.target = index
    }

    /**
     * Builds a case 1 or 2 instance; owner, entry and argument start null, and create then fills
     * argument with the scope.
     */
    constructor(
        presenter: ChunkLoadTask?,
        firstId: Long,
        secondId: Long,
        completion: Continuation<Any?>?,
        resumeCase: Int,
    ) : super(2, completion) {
        this.resumeCase = resumeCase
        this.target = presenter
        this.startTime = firstId
        this.delayMillis = secondId
    }

    /**
     * Each call continues from label. Returning COROUTINE_SUSPENDED means the body paused and will
     * be called again with the resumed result; otherwise it finished and returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val currentCase = resumeCase
        val millis = DurationUnit.MILLISECONDS
        val unit: Any? = UnitValue.INSTANCE
        val suspended = COROUTINE_SUSPENDED
        val target = this.target
        when (currentCase) {
            0 -> {
                val index = target as Int?
                val vodItem = argument as GroupItem?
                val screen = owner as SeriesBrowserFragment
                // label is read once here, so the branches below test this snapshot while the body
                // reassigns label before each suspension.
                val state = label
                var loaded: SeriesForList? = null
                // State 1 resumes after the throttling delay, state 2 after the load
                loading@ do {
                    val elapsed: Long
                    val now: Long
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                // State 2 resumes with the repository result and jumps past the
                                // load step.
                                ResultChecks.throwOnFailure(result)
                                loaded = result as SeriesForList?
                                break@loading
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resuming after the pause: the timestamp and gap saved before the delay
                        // are restored, so the load step sees the same values as an unpaused run.
                        elapsed = delayMillis
                        now = startTime
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Example: a previous load at 10,000 and now 10,300 gives elapsed 300,
                        // below 500, so the body waits 500 ms first; at 10,600 elapsed is 600 and
                        // no pause happens. lastLoadTime is written before the check, so every
                        // call restarts the window.
                        now = System.currentTimeMillis()
                        elapsed = now - screen.lastLoadTime
                        screen.lastLoadTime = now
                        if (elapsed < 500L) {
                            val pause = DurationFactory.toDuration(500, millis)
                            // Locals do not survive the suspension, so now and elapsed are parked
                            // in fields for state 1 to read back.
                            startTime = now
                            delayMillis = elapsed
                            label = 1
                            // If the delay finishes without suspending, execution falls straight
                            // through to the load step.
                            if (Delays.delay(pause, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Only an entry with id 0, together with a known item and index, triggers a
                    // repository load; otherwise the given entry itself, possibly null, becomes
                    // the result. Example: an entry with id 42 is shown as is.
                    loaded = entry as SeriesForList?
                    if (loaded != null && loaded.id == 0L && vodItem != null && index != null) {
                        // The view model's value is cleared before loading and set again with the
                        // result after the loop.
                        screen.viewModel.setLastPlayedPosition(null)
                        val repository = SeriesRepository
                        val intValue: Int = index
                        startTime = now
                        delayMillis = elapsed
                        label = 2
                        val loadResult = Delays.callSuspending(this) { repository.loadEpisode(vodItem, intValue) }
                        if (loadResult === suspended) {
                            return suspended
                        }
                        loaded = loadResult as SeriesForList?
                    }
                } while (false)
                // The loop runs once; at this point loaded is either the passed entry or the
                // repository result.
                if (loaded != null) {
                    // The screen's last loaded id changes only when an entry is present; a null
                    // result leaves the previous value.
                    screen.lastLoadedId = loaded.id
                }
                screen.viewModel.setLastPlayedPosition(loaded)
                // A null result selects id 0, and the details binding is cleared below.
                screen.detailsFragment?.selectItem(if (loaded != null) loaded.id else 0L)
                if (loaded == null) {
                    screen.detailsFragment?.bindDetails(null)
                }
                return unit
            }
            1 -> {
                // The scope comes from create's value; the !! calls below throw if it is null.
                val scope = argument as CoroutineScope?
                val state = label
                var vodRecord: HistoryProgram? = null
                var extraResult: Any? = null
                // State 1 resumes after the first fetch, state 2 after the second
                fetch@ do {
                    val pendingExtra: Deferred<Any?>
                    val recordResult: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                vodRecord = entry as HistoryProgram?
                                ResultChecks.throwOnFailure(result)
                                extraResult = result
                                break@fetch
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resuming after the first await: the second Deferred was parked in owner
                        // because locals are lost across the suspension.
                        pendingExtra = owner as Deferred<Any?>
                        ResultChecks.throwOnFailure(result)
                        recordResult = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val pendingRecord: Deferred<Any?> =
                            CoroutineLauncher.async(scope!!, DatabaseTaskLambda(startTime, null, 12))
                        pendingExtra = CoroutineLauncher.async(scope!!, DatabaseTaskLambda(delayMillis, null, 11))
                        // Only the second Deferred is kept for later states; the scope is no
                        // longer needed once both tasks exist.
                        argument = null
                        owner = pendingExtra
                        label = 1
                        recordResult = pendingRecord.await(this)
                        if (recordResult === suspended) {
                            return suspended
                        }
                    }
                    // The first record is stored in entry so state 2 can recover it after the
                    // second await.
                    vodRecord = recordResult as HistoryProgram?
                    argument = null
                    owner = null
                    entry = vodRecord
                    label = 2
                    extraResult = pendingExtra.await(this)
                    if (extraResult === suspended) {
                        return suspended
                    }
                } while (false)
                // A ContentItem is built only when the record has a program start; its two id
                // fields are 0 and its last two slots are null. Otherwise null is passed along
                // with the second result.
                val extra = extraResult as ChannelForTvGuide?
                (target as ChunkLoadTask).maybeStartLoad(
                    if (vodRecord?.programStartSeconds != null) {
                        ContentItem(
                            0L, 0L, vodRecord.programStartSeconds, vodRecord.programStopSeconds, vodRecord.programTitle,
                            vodRecord.programDesc, null, null,
                        )
                    } else {
                        null
                    },
                    extra,
                    true,
                )
                return unit
            }
            // Same two-fetch sequence as case 1, with different task arguments and a ProgramEntry
            // record.
            2 -> {
                val scope = argument as CoroutineScope?
                val state = label
                var seriesRecord: ProgramEntry? = null
                var extraResult: Any? = null
                // State 1 resumes after the first fetch, state 2 after the second
                fetch@ do {
                    val pendingExtra: Deferred<Any?>
                    val recordResult: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                seriesRecord = entry as ProgramEntry?
                                ResultChecks.throwOnFailure(result)
                                extraResult = result
                                break@fetch
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // As in case 1, the second Deferred was kept in owner across the first
                        // suspension.
                        pendingExtra = owner as Deferred<Any?>
                        ResultChecks.throwOnFailure(result)
                        recordResult = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val pendingRecord: Deferred<Any?> =
                            CoroutineLauncher.async(scope!!, DatabaseTaskLambda(startTime, null, 14))
                        pendingExtra = CoroutineLauncher.async(scope!!, DatabaseTaskLambda(delayMillis, null, 13))
                        argument = null
                        owner = pendingExtra
                        label = 1
                        recordResult = pendingRecord.await(this)
                        if (recordResult === suspended) {
                            return suspended
                        }
                    }
                    seriesRecord = recordResult as ProgramEntry?
                    argument = null
                    owner = null
                    // Kept in entry for state 2, as in case 1.
                    entry = seriesRecord
                    label = 2
                    extraResult = pendingExtra.await(this)
                    if (extraResult === suspended) {
                        return suspended
                    }
                } while (false)
                val extra = extraResult as ChannelForTvGuide?
                (target as ChunkLoadTask).maybeStartLoad(
                    if (seriesRecord?.programStartSeconds != null) {
                        ContentItem(
                            0L, 0L, seriesRecord.programStartSeconds, seriesRecord.programStopSeconds, seriesRecord.programTitle,
                            seriesRecord.programDesc, null, null,
                        )
                    } else {
                        null
                    },
                    extra,
                    true,
                )
                return unit
            }
            else -> {
                // Case 3 follows case 0 for VodBrowserFragment, loading CacheEntry values through
                // VodRepository.getVodEntry.
                val index = target as Int?
                val channelItem = argument as MovieCategory2?
                val screen = owner as VodBrowserFragment
                val state = label
                var loaded: CacheEntry? = null
                // State 1 resumes after the throttling delay, state 2 after the load
                loading@ do {
                    val elapsed: Long
                    val now: Long
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ResultChecks.throwOnFailure(result)
                                loaded = result as CacheEntry?
                                break@loading
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resuming after the pause restores the values saved before the delay.
                        elapsed = delayMillis
                        now = startTime
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        now = System.currentTimeMillis()
                        elapsed = now - screen.lastLoadTime
                        screen.lastLoadTime = now
                        // The same 500 ms window as case 0 applies, measured against this screen's
                        // lastLoadTime.
                        if (elapsed < 500L) {
                            val pause = DurationFactory.toDuration(500, millis)
                            startTime = now
                            delayMillis = elapsed
                            label = 1
                            if (Delays.delay(pause, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    loaded = entry as CacheEntry?
                    if (loaded != null && (loaded.id == 0L && channelItem != null && index != null)) {
                        screen.viewModel.selectCategory(null)
                        val repository = VodRepository
                        val intValue: Int = index
                        startTime = now
                        delayMillis = elapsed
                        label = 2
                        val loadResult = Delays.callSuspending(this) { repository.getVodEntry(channelItem, intValue) }
                        if (loadResult === suspended) {
                            return suspended
                        }
                        loaded = loadResult as CacheEntry?
                    }
                } while (false)
                // lastLoadedId keeps its previous value when the result is null.
                if (loaded != null) {
                    screen.lastLoadedId = loaded.id
                }
                screen.viewModel.selectCategory(loaded)
                // A null result selects id 0 and clears the details binding below.
                screen.rowsFragment.setSelectedVideoId(if (loaded != null) loaded.id else 0L)
                if (loaded == null) {
                    screen.rowsFragment.bindDetails(null)
                }
                return unit
            }
        }
    }

    /**
     * All four cases do the same: copy this instance through create, then run the copy once with
     * Unit. A fresh copy starts at label 0, so the result is either COROUTINE_SUSPENDED or the
     * body's Unit.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val currentCase = resumeCase
        val unit = UnitValue.INSTANCE
        val launchScope = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        when (currentCase) {
            0 -> return (create(continuation, launchScope) as ThrottledLoadContinuation).invokeSuspend(unit)
            1 -> return (create(continuation, launchScope) as ThrottledLoadContinuation).invokeSuspend(unit)
            2 -> return (create(continuation, launchScope) as ThrottledLoadContinuation).invokeSuspend(unit)
            else -> return (create(continuation, launchScope) as ThrottledLoadContinuation).invokeSuspend(unit)
        }
    }

    /**
     * Returns a new instance with label 0 built from this one's construction inputs. Cases 1 and 2
     * store value as their scope; cases 0 and 3 do not use it.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val currentCase = resumeCase
        val target = this.target
        when (currentCase) {
            0 -> return ThrottledLoadContinuation(
                owner as SeriesBrowserFragment?, entry as SeriesForList?, argument as GroupItem?,
                target as Int?, completion, 0,
            )
            1 -> {
                val copy = ThrottledLoadContinuation(target as ChunkLoadTask?, startTime, delayMillis, completion, 1)
                copy.argument = value
                return copy
            }
            2 -> {
                val copy = ThrottledLoadContinuation(target as ChunkLoadTask?, startTime, delayMillis, completion, 2)
                copy.argument = value
                return copy
            }
            else -> return ThrottledLoadContinuation(
                owner as VodBrowserFragment?, entry as CacheEntry?, argument as MovieCategory2?,
                target as Int?, completion, 3,
            )
        }
    }
}
