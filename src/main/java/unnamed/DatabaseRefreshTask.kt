package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.database.TvgProgramsDatabase
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.core.domain.PrefValueWriter
import ar.zalvilin.core.domain.StartupTask
import kotlin.time.Duration
import kotlinx.coroutines.NonCancellable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Suspend blocks that run database and maintenance steps; [type] selects the step. */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DatabaseRefreshTask : SuspendLambdaBase, BinaryFunction {
    /**
     * Label is 0 before the first run and moves to 1, 2 or 3 at each suspension point. Type 18
     * uses it to hold its integer argument instead.
     */
    @JvmField
    var label: Int = 0

    /**
     * The type selects the step in invokeSuspend, invoke and create. It is fixed at construction,
     * so a copy made by create always runs the same step.
     */
    @JvmField
    val type: Int

    /**
     * Arity 2 with no completion. This form is used as a factory whose copies, made by create, do
     * the work.
     */
    constructor(type: Int) : super(2, null) {
        this.type = type
    }

    /**
     * This constructor is used by create and by the nested tasks, which pass the continuation to
     * resume when the step finishes.
     */
    constructor(arity: Int, completion: Continuation<Any?>?, type: Int) : super(arity, completion) {
        this.type = type
    }

    /**
     * Loads the key if needed and checks it, then runs channel transaction block 4. The result is
     * Unit, or the suspend marker while the transaction is pending.
     */
    private fun runVerifiedChannelsStep(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.checkResult(result)
        } else {
            ResultChecks.checkResult(result)
            val keyWasMissing: Int
            if (RuntimeInfo.cachedBlockG == null) {
                keyWasMissing = 1
            } else {
                keyWasMissing = 0
            }
            if (RuntimeInfo.cachedBlockG == null && keyWasMissing != 0) {
                // This is a double check under RuntimeInfo.lock. A thread that waited for the lock
                // skips loading when another thread set the key in the meantime.
                synchronized(RuntimeInfo.lock) {
                    if (RuntimeInfo.cachedBlockG == null) {
                        RuntimeInfo.loadNativeLibrary()
                        RuntimeInfo.loadKey()
                    }
                }
            }
            val key = RuntimeInfo.cachedBlockG
            if ((key != null || keyWasMissing != 0) && (key == null
                    || (key[47] + ReferenceData.getBytes()[47]).toByte() != 36.toByte()
                    || F.vNp0H(47) != key[51] + 67)) {
                // An int never equals level + 0.1, so this spins forever
                var i1 = RuntimeInfo.level
                while (i1.toDouble() != RuntimeInfo.level + 0.1) {
                    i1++
                }
                val found: Byte? = if (key != null) ByteLookup.find(1692 * i1, key) else null
                val byteValue: Int
                if (found != null) {
                    byteValue = found.toInt()
                } else {
                    byteValue = RuntimeInfo.level
                    RuntimeInfo.level = byteValue + 1
                }
                RuntimeInfo.level = byteValue
                val active = StateFlags.active
            } else {
                // This runs when the key comparisons above hold. The channels transaction below
                // runs on both paths.
                RuntimeInfo.markVerified()
            }
            val channels = TvPlayerDatabase.provider.instance().channelDao()
            // Label is set before the call that may suspend. The resume then re-enters with state
            // 1 instead of running the step a second time.
            this.label = 1
            val database = channels.database
            val outcome = QueryRunner.perform(this, TransactionBlock(2, null, 4), database, false, true)
            // Any finished outcome is replaced by Unit, so only the suspend marker is passed up.
            // Because label is already 1, the resume takes the checkResult branch and returns
            // Unit.
            if ((if (outcome !== COROUTINE_SUSPENDED) UnitValue.INSTANCE else outcome) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * This is the same sequence as runVerifiedChannelsStep, except that it compares through sAg9O
     * and a different key byte and runs transaction block 3.
     */
    private fun runCheckedChannelsStep(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.checkResult(result)
        } else {
            ResultChecks.checkResult(result)
            val keyWasMissing: Int
            if (RuntimeInfo.cachedBlockG == null) {
                keyWasMissing = 1
            } else {
                keyWasMissing = 0
            }
            if (RuntimeInfo.cachedBlockG == null && keyWasMissing != 0) {
                synchronized(RuntimeInfo.lock) {
                    if (RuntimeInfo.cachedBlockG == null) {
                        RuntimeInfo.loadNativeLibrary()
                        RuntimeInfo.loadKey()
                    }
                }
            }
            val key = RuntimeInfo.cachedBlockG
            if ((key != null || keyWasMissing != 0) && (key == null
                    || (key[47] + ReferenceData.getBytes()[47]).toByte() != 36.toByte()
                    || F.sAg9O(47) != key[54] + 56)) {
                // An int never equals level + 0.1, so this spins forever
                var i1 = RuntimeInfo.level
                while (i1.toDouble() != RuntimeInfo.level + 0.1) {
                    i1++
                }
                val found: Byte? = if (key != null) ByteLookup.find(1692 * i1, key) else null
                val byteValue: Int
                if (found != null) {
                    byteValue = found.toInt()
                } else {
                    byteValue = RuntimeInfo.level
                    RuntimeInfo.level = byteValue + 1
                }
                RuntimeInfo.level = byteValue
                val active = StateFlags.active
            } else {
                RuntimeInfo.markVerified()
            }
            val channels = TvPlayerDatabase.provider.instance().channelDao()
            this.label = 1
            val database = channels.database
            val outcome = QueryRunner.perform(this, TransactionBlock(2, null, 3), database, false, true)
            if ((if (outcome !== COROUTINE_SUSPENDED) UnitValue.INSTANCE else outcome) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Each branch is a small resumable state machine. State 0 starts the step, higher states
     * resume after a suspension, and any other state reports resume-before-invoke.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var resultValue: Any? = null
        when (type) {
            0 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val repository = ItemRepository.INSTANCE
                    this.label = 1
                    val dispatcher = DispatcherHolder.current
                    // This runs a type 5 task in the combined job and work context. The outer task
                    // completes only when that inner task does.
                    val outcome = CoroutineLauncher.withContext(NonCancellable.plus(
                            DispatcherHolder.IO), DatabaseRefreshTask(2, null, 5), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = UnitValue.INSTANCE
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val database = TvPlayerDatabase.provider.instance()
                    // The cleanup block runs inside a transaction on TvPlayerDatabase. Type 2 does
                    // the same on TvgProgramsDatabase.
                    val block = CleanupBlock(2, null, 0)
                    this.label = 1
                    if (Delays.callSuspending(this) { fetchChannels(database, block) } === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = UnitValue.INSTANCE
                    }
                }
                return resultValue
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = UnitValue.INSTANCE
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val database = TvgProgramsDatabase.provider.instance()
                    val block = CleanupBlock(2, null, 1)
                    this.label = 1
                    if (Delays.callSuspending(this) { fetchChannels(database, block) } === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = UnitValue.INSTANCE
                    }
                }
                return resultValue
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var current = result
                l1@ do {
                    if (state != 0) {
                        if (state != 1) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            break@l1
                        }
                        // A failed resumed result still clears RunState.running before it is
                        // rethrown, so the flag is never left set by an exception.
                        try {
                            ResultChecks.checkResult(current)
                        } catch (e: Throwable) {
                            RunState.running = false
                            throw e
                        }
                    } else {
                        ResultChecks.checkResult(current)
                        val runner = ScopeRunner.INSTANCE
                        // Any exception while the scoped block starts resets RunState.running
                        // before it propagates.
                        try {
                            val block = TransactionBlock(2, null, 0)
                            this.label = 1
                            val job = ScopedJob(this, context)
                            current = ScopeStarter.start(job, true, job, block)
                            // When the block suspends, running stays set until the resume reaches
                            // the reset below.
                            if (current === suspended) {
                                resultValue = suspended
                                break@l1
                            }
                        } catch (e: Throwable) {
                            RunState.running = false
                            throw e
                        }
                    }
                    try {
                        // The result must be a TaskHandle or null. Any other type throws
                        // ClassCastException, which also clears running.
                        val handle = current as TaskHandle?
                    } catch (e: Throwable) {
                        RunState.running = false
                        throw e
                    }
                    // Running is cleared on the normal path only after the scoped block has
                    // completed.
                    RunState.running = false
                    resultValue = UnitValue.INSTANCE
                } while (false)
                return resultValue
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return resultValue
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val durationSupport = Duration
                    val delayTime = 100.toDuration(DurationUnit.MILLISECONDS)
                    this.label = 1
                    // The 100 ms pause comes before scheduling. A resume at state 1 skips the
                    // pause and goes straight to scheduling.
                    if (Delays.delay(delayTime, this) === suspended) {
                        resultValue = suspended
                        return resultValue
                    }
                }
                val preferences = AppPreferences.settings
                // The stored value behind properties[20] must be a Number, or the cast throws. The
                // restart-playback counter is written back one higher (PrefValueWriter(8)).
                BooleanUtils.applyLong((AppPreferences.restartPlaybackCounter.getValue(AppPreferences.propertyDelegates[20],
                        preferences) as Number).toLong() + 1L, PrefValueWriter(8))
                resultValue = UnitValue.INSTANCE
                return resultValue
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = UnitValue.INSTANCE
                    }
                } else {
                    ResultChecks.checkResult(result)
                    if (RuntimeInfo.cachedBlockG == null) {
                        synchronized(RuntimeInfo.lock) {
                            if (RuntimeInfo.cachedBlockG == null) {
                                RuntimeInfo.loadNativeLibrary()
                                RuntimeInfo.loadKey()
                            }
                        }
                    }
                    val key = RuntimeInfo.cachedBlockG
                    // Here markVerified is reached only with a non-null key whose two comparisons
                    // both hold. A missing key always takes the first branch.
                    if (key == null
                            || (key[184] - ReferenceData.getBytes()[184]).toByte() != 50.toByte()
                            || F.oX5eR(184) != key[193] + 98) {
                        // An int never equals level + 0.1, so this spins forever
                        var i = RuntimeInfo.level
                        while (i.toDouble() != RuntimeInfo.level + 0.1) {
                            i++
                        }
                        val found: Byte? = if (key != null) ByteLookup.find(9200 * i, key) else null
                        val byteValue: Int
                        if (found != null) {
                            byteValue = found.toInt()
                        } else {
                            byteValue = RuntimeInfo.level
                            RuntimeInfo.level = byteValue + 1
                        }
                        RuntimeInfo.level = byteValue
                        val active = StateFlags.active
                    } else {
                        RuntimeInfo.markVerified()
                    }
                    val channels = TvPlayerDatabase.provider.instance().channelDao()
                    this.label = 1
                    val database = channels.database
                    val outcome = QueryRunner.perform(this, TransactionBlock(2, null, 2), database, false,
                            true)
                    if ((if (outcome !== COROUTINE_SUSPENDED) UnitValue.INSTANCE else outcome)
                            === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = UnitValue.INSTANCE
                    }
                }
                return resultValue
            }
            6 -> return runCheckedChannelsStep(result)
            7 -> return runVerifiedChannelsStep(result)
            8 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val repository = ItemRepository.INSTANCE
                    this.label = 1
                    val dispatcher = DispatcherHolder.current
                    // This runs a type 6 task, the checked channels step, in the combined job and
                    // work context.
                    val outcome = CoroutineLauncher.withContext(NonCancellable.plus(
                            DispatcherHolder.IO), DatabaseRefreshTask(2, null, 6), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            9 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        // State 2 means both nested tasks have finished, so the resume only
                        // returns Unit.
                        if (state == 2) {
                            ResultChecks.checkResult(result)
                            resultValue = unit
                            return resultValue
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return resultValue
                    }
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val synchronizer = Synchronizer.INSTANCE
                    this.label = 1
                    // The first nested step is a type 13 task, the favorites transaction, run in
                    // the work context.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.IO, DatabaseRefreshTask(2, null, 13),
                            this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                        return resultValue
                    }
                }
                val cleaner = Cleaner.INSTANCE
                // The second nested task (type 24) starts only after the first (type 13) has
                // completed. A resume at state 1 falls through to here.
                this.label = 2
                val outcome = CoroutineLauncher.withContext(DispatcherHolder.IO, DatabaseRefreshTask(2, null, 24),
                        this)
                if ((if (outcome !== suspended) unit else outcome) !== suspended) {
                    resultValue = unit
                } else {
                    resultValue = suspended
                }
                return resultValue
            }
            10 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val playlists = TvPlayerDatabase.provider.instance().playlistDao()
                    this.label = 1
                    val database = playlists.database
                    val outcome = QueryRunner.perform(this, TransactionBlock(2, null, 11), database,
                            false, true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            11 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    this.label = 1
                    // This delegates to a type 10 task, the playlists transaction, in the work
                    // context.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.IO, DatabaseRefreshTask(2, null, 10),
                            this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            12 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val favorites = TvPlayerDatabase.provider.instance().favorites()
                    this.label = 1
                    val database = favorites.database
                    val outcome = QueryRunner.perform(this, TransactionBlock(2, null, 13), database,
                            false, true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            13 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val favorites = TvPlayerDatabase.provider.instance().favorites()
                    this.label = 1
                    val database = favorites.database
                    val outcome = QueryRunner.perform(this, TransactionBlock(2, null, 16), database,
                            false, true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            14 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val synchronizer = Synchronizer.INSTANCE
                    this.label = 1
                    // This delegates to a type 12 task, the favorites transaction, in the work
                    // context.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.IO, DatabaseRefreshTask(2, null, 12),
                            this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            15 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val history = TvPlayerDatabase.provider.instance()
                            .history()
                    this.label = 1
                    val database = history.database
                    val outcome = QueryRunner.perform(this, TransactionBlock(2, null, 17), database,
                            false, true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            16 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    this.label = 1
                    // This delegates to a type 15 task, the history transaction, in the work
                    // context.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.IO, DatabaseRefreshTask(2, null, 15),
                            this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var current = result
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.checkResult(current)
                            resultValue = UnitValue.INSTANCE
                            return resultValue
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return resultValue
                    }
                    ResultChecks.checkResult(current)
                } else {
                    ResultChecks.checkResult(current)
                    val repository = ItemRepository.INSTANCE
                    val id = SessionState.INSTANCE.currentId()
                    this.label = 1
                    // The id is read before the lookup suspends. A resume at state 1 uses the
                    // looked-up record carried in result.
                    current = ItemRepository.findById(id, this)
                    if (current === suspended) {
                        resultValue = suspended
                        return resultValue
                    }
                }
                // A null record means there is no current item, and the step finishes without an
                // update.
                val record = current as ItemRecord?
                if (record == null) {
                    resultValue = UnitValue.INSTANCE
                } else {
                    val updater = ItemUpdater.INSTANCE
                    val parentId = record.parentId
                    val itemId = record.itemId
                    // Label 2 marks the second suspension point. The resume branch for state 2
                    // returns Unit without repeating the lookup.
                    this.label = 2
                    if (updater.update(parentId, itemId, null, this) !== suspended) {
                        resultValue = UnitValue.INSTANCE
                    } else {
                        resultValue = suspended
                    }
                }
                return resultValue
            }
            18 -> {
                val state = this.label
                ResultChecks.checkResult(result)
                // For this type, label holds the integer passed to invoke, not a resume state, and
                // the result is a Boolean rather than Unit. For example, invoke(5, c) returns
                // true, invoke(0, c) returns true and invoke(-1, c) returns false.
                return state >= 0
            }
            19 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val repository = ItemRepository.INSTANCE
                    this.label = 1
                    val dispatcher = DispatcherHolder.current
                    val outcome = CoroutineLauncher.withContext(NonCancellable.plus(
                            DispatcherHolder.IO), DatabaseRefreshTask(2, null, 7), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            20 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val groups = TvPlayerDatabase.provider.instance().channelGroupDao()
                    this.label = 1
                    val database = groups.database
                    val outcome = QueryRunner.perform(this, DaoQueryLambda(2, null, 0), database, false,
                            true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            21 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    this.label = 1
                    // This delegates to a type 20 task, the groups statement, in the work context.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.IO, DatabaseRefreshTask(2, null, 20),
                            this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            22 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val cleaner = Cleaner.INSTANCE
                    this.label = 1
                    // This delegates to a type 23 task, the reminders statement, in the work
                    // context.
                    val outcome = CoroutineLauncher.withContext(DispatcherHolder.IO, DatabaseRefreshTask(2, null, 23),
                            this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            23 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val reminders = TvPlayerDatabase.provider.instance().reminderDao()
                    this.label = 1
                    val database = reminders.database
                    val outcome = QueryRunner.perform(this, DaoQueryLambda(2, null, 5), database, false,
                            true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            24 -> {
                val unit = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = unit
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val reminders = TvPlayerDatabase.provider.instance().reminderDao()
                    this.label = 1
                    val database = reminders.database
                    val outcome = QueryRunner.perform(this, DaoQueryLambda(2, null, 8), database, false,
                            true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = unit
                    }
                }
                return resultValue
            }
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = UnitValue.INSTANCE
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val durationSupport = Duration
                    val delayTime = 100.toDuration(DurationUnit.MILLISECONDS)
                    this.label = 1
                    // This pauses 100 ms and does nothing else. A resume returns Unit.
                    if (Delays.delay(delayTime, this) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = UnitValue.INSTANCE
                    }
                }
                return resultValue
            }
            26 -> {
                val unit = UnitValue.INSTANCE
                val provider = TvPlayerDatabase.provider
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                // The do/while(false) lets a resume at state 2 break straight to the settings
                // step. A resume at state 1 falls through to the recordings step. The order is
                // always epgSources, then recordings, then settings, with labels 1, 2 and 3
                // marking each resume point.
                l2@ do {
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    ResultChecks.checkResult(result)
                                    resultValue = unit
                                    return resultValue
                                }
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return resultValue
                            }
                            ResultChecks.checkResult(result)
                            break@l2
                        }
                        ResultChecks.checkResult(result)
                    } else {
                        ResultChecks.checkResult(result)
                        val epgSources = provider.instance().epgSources()
                        this.label = 1
                        val database = epgSources.database
                        val outcome = QueryRunner.perform(this, TransactionBlock(2, null, 5), database,
                                false, true)
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            resultValue = suspended
                            return resultValue
                        }
                    }
                    // This is reached on the first run after the epgSources transaction finishes,
                    // or on a resume from state 1.
                    val recordings = provider.instance().recordings()
                    this.label = 2
                    val database = recordings.database
                    val outcome = QueryRunner.perform(this, DaoQueryLambda(2, null, 11), database, false,
                            true)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        resultValue = suspended
                        return resultValue
                    }
                } while (false)
                // Settings run last. Resuming with state 3 returns Unit without repeating any
                // step.
                val settings = provider.instance().settings()
                this.label = 3
                val database = settings.database
                val outcome = QueryRunner.perform(this, DaoQueryLambda(2, null, 14), database, false,
                        true)
                if ((if (outcome !== suspended) unit else outcome) !== suspended) {
                    resultValue = unit
                } else {
                    resultValue = suspended
                }
                return resultValue
            }
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.checkResult(result)
                        resultValue = UnitValue.INSTANCE
                    }
                } else {
                    ResultChecks.checkResult(result)
                    val refresher = Refresher.INSTANCE
                    this.label = 1
                    // The refresher receives this task as its continuation, so a suspended refresh
                    // resumes here with state 1.
                    if (refresher.refresh(this) === suspended) {
                        resultValue = suspended
                    } else {
                        resultValue = UnitValue.INSTANCE
                    }
                }
                return resultValue
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = this.label
                var current = result
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.checkResult(current)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        // An invalid state returns null instead of a result.
                        current = null
                    }
                } else {
                    ResultChecks.checkResult(current)
                    val startupTask = StartupTask.INSTANCE
                    this.label = 1
                    // StartupTask.run's own result is returned unchanged, unless it suspends.
                    current = StartupTask.run(this)
                    if (current === suspended) {
                        current = suspended
                    }
                }
                return current
            }
        }
    }

    /**
     * Each call builds a fresh instance through create and runs it with Unit. The receiver works
     * only as a factory, and its own label stays 0.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (type) {
            0 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            1 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            2 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            3 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            4 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            5 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            6 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            7 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            8 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            9 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            10 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            11 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            12 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            13 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            14 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            15 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            16 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            17 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            18 -> {
                val intValue = (first as Number).toInt()
                return (create(second as Continuation<Any?>?, intValue) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            19 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            20 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            21 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            22 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            23 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            24 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            25 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            26 -> {
                // Type 26 runs in a transaction's scope (fetchChannels), a TaskScope like every
                // other type's; a wrong type throws on the cast.
                val collectorScope = first as TaskScope?
                return (create(second as Continuation<Any?>?, collectorScope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            27 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
            else -> {
                // Types outside 0..27 run the startup task, and create maps them to type 28.
                val scope = first as TaskScope?
                return (create(second as Continuation<Any?>?, scope) as DatabaseRefreshTask).invokeSuspend(unit)
            }
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (type) {
            0 -> return DatabaseRefreshTask(2, completion, 0)
            1 -> return DatabaseRefreshTask(2, completion, 1)
            2 -> return DatabaseRefreshTask(2, completion, 2)
            3 -> return DatabaseRefreshTask(2, completion, 3)
            4 -> return DatabaseRefreshTask(2, completion, 4)
            5 -> return DatabaseRefreshTask(2, completion, 5)
            6 -> return DatabaseRefreshTask(2, completion, 6)
            7 -> return DatabaseRefreshTask(2, completion, 7)
            8 -> return DatabaseRefreshTask(2, completion, 8)
            9 -> return DatabaseRefreshTask(2, completion, 9)
            10 -> return DatabaseRefreshTask(2, completion, 10)
            11 -> return DatabaseRefreshTask(2, completion, 11)
            12 -> return DatabaseRefreshTask(2, completion, 12)
            13 -> return DatabaseRefreshTask(2, completion, 13)
            14 -> return DatabaseRefreshTask(2, completion, 14)
            15 -> return DatabaseRefreshTask(2, completion, 15)
            16 -> return DatabaseRefreshTask(2, completion, 16)
            17 -> return DatabaseRefreshTask(2, completion, 17)
            18 -> {
                val task = DatabaseRefreshTask(2, completion, 18)
                // Type 18 copies the argument into label before the run, so invokeSuspend can read
                // it. A null or non-Number argument throws here.
                task.label = (value as Number).toInt()
                return task
            }
            19 -> return DatabaseRefreshTask(2, completion, 19)
            20 -> return DatabaseRefreshTask(2, completion, 20)
            21 -> return DatabaseRefreshTask(2, completion, 21)
            22 -> return DatabaseRefreshTask(2, completion, 22)
            23 -> return DatabaseRefreshTask(2, completion, 23)
            24 -> return DatabaseRefreshTask(2, completion, 24)
            25 -> return DatabaseRefreshTask(2, completion, 25)
            26 -> return DatabaseRefreshTask(2, completion, 26)
            27 -> return DatabaseRefreshTask(2, completion, 27)
            else -> return DatabaseRefreshTask(2, completion, 28)
        }
    }
}
