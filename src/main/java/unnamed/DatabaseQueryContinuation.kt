/*
 * Runs one of ten small database jobs as a suspendable coroutine body, picked by switchId when the
 * object is built. In most variants the first pass takes a DAO from the TvPlayerDatabase
 * singleton, wraps channelId, offset and a per-variant code in a DaoQueryTask, sets label to 1 and
 * gives both to QueryRunner.execute with this object as the continuation. If that call suspends,
 * the method returns COROUTINE_SUSPENDED and is later resumed with label 1, where it only rethrows
 * a failure and finishes with UnitValue.INSTANCE. Variant 0 first runs an integrity check on
 * shared IntegrityData bytes, and variant 6 runs a fresh variant-3 object on a background
 * dispatcher instead of a query. invoke calls create to make a new copy and then starts that copy,
 * so the object that invoke is called on keeps its own label unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.IntegrityCheck
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine state object whose channelId and offset are the query arguments and whose switchId
 * picks the variant and never changes. The 2 given to BaseItem matches invoke, which takes two
 * arguments: the scope and the continuation.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DatabaseQueryContinuation(
    @JvmField val channelId: Long,
    @JvmField val offset: Int,
    completion: Continuation<Any?>?,
    @JvmField val switchId: Int
) : BaseItem(2, completion), SuspendFunction2 {
    /**
     * Resume point: 0 before the first pass and 1 once the work has been handed off. Any other
     * value leads to the illegalState branch of the current variant.
     */
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (switchId) {
            0 -> {
                // Kept in a local so the result of the hand-off can be compared with it by
                // identity (===).
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                if (label == 0) {
                    // Rethrows if the value passed in carries a failure, so a failed start ends
                    // the coroutine here.
                    ResultKt.throwOnFailure(result)
                    // Records whether the bytes were absent before any locking. The later
                    // condition uses this to tell this case apart from bytes that disappear
                    // between the two reads.
                    val wasMissing = IntegrityData.bytes == null
                    if (IntegrityData.bytes == null && wasMissing) {
                        // Double-checked loading: the null test is repeated under
                        // IntegrityCheck.lock, so when several threads race, only one of them
                        // calls load and then prepare, in that order.
                        synchronized(IntegrityCheck.lock) {
                            if (IntegrityData.bytes == null) {
                                IntegrityCheck.load()
                                IntegrityCheck.prepare()
                            }
                        }
                    }
                    // Read again after the possible load, because load and prepare may have filled
                    // IntegrityData.bytes. It can still be null.
                    val tdrm: ByteArray? = IntegrityData.bytes
                    // Compares the stored bytes against the reference bytes and the native value
                    if ((tdrm != null || wasMissing) && (tdrm == null
                                || (tdrm[47] + PlayerHelper.referenceBytes()[47]).toByte() != 36.toByte()
                                || F.instance.uR9fB(47) != tdrm[49] + 16)
                    ) {
                        var i = IntegrityCheck.counter
                        // An int never equals a value with a fraction, so this loop does not end
                        while (i.toDouble() != IntegrityCheck.counter + 0.1) {
                            i++
                        }
                        val found = if (tdrm != null) ByteLookup.lookup(1692 * i, tdrm) else null
                        val byteValue: Int
                        if (found != null) {
                            byteValue = found.toInt()
                        } else {
                            byteValue = IntegrityCheck.counter
                            IntegrityCheck.counter = byteValue + 1
                        }
                        IntegrityCheck.counter = byteValue
                        val flag = unnamed.flag
                    } else {
                        // Reached when the test above is false, for example when the bytes exist
                        // and both comparisons match.
                        IntegrityCheck.onVerified()
                    }
                    // The DAO is used only for its database, which QueryRunner runs the task
                    // against.
                    val dbReference = TvPlayerDatabase.Companion.getInstance().recordDao()
                    // Task code 0 with offset first and channelId second. The third argument is
                    // left null.
                    val queryTask = DaoQueryTask(offset, channelId, null, 0)
                    // Set before the hand-off, so a later resume goes to the label 1 branch and
                    // does not run the check or the query a second time.
                    label = 1
                    // This object is passed as the continuation. A result other than
                    // COROUTINE_SUSPENDED means the work finished at once, and control falls
                    // through to return Unit.
                    if (QueryRunner.execute(this, queryTask, dbReference.database, false, true) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                } else if (label == 1) {
                    // Resume after the query: a failure is rethrown here, and a success value is
                    // dropped.
                    ResultKt.throwOnFailure(result)
                } else {
                    // Handles any label other than 0 or 1. It reports an illegal state through
                    // Logger2 and returns null instead of Unit.
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Returned both when the query finished without suspending and after a resume.
                UnitValue.INSTANCE
            }
            1 -> {
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                // Built once so both exit paths return the same Unit value.
                val unit = UnitValue.INSTANCE
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    val ds: ChannelDao = TvPlayerDatabase.Companion.getInstance().channelDao()
                    // Task code 2. Unlike the other query variants, channelId is passed first and
                    // offset second.
                    val queryTask = DaoQueryTask(channelId, offset, null, 2)
                    label = 1
                    if (QueryRunner.execute(
                            this,
                            queryTask,
                            ds.database,
                            false,
                            true
                        ) === coroutine_SUSPENDED
                    ) {
                        return coroutine_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultKt.throwOnFailure(result)
                } else {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                unit
            }
            2 -> {
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                val unit = UnitValue.INSTANCE
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    // Uses the program DAO's database with task code 6.
                    val dbReference: ProgramDao = TvPlayerDatabase.Companion.getInstance().programDao()
                    val queryTask = DaoQueryTask(offset, channelId, null, 6)
                    label = 1
                    if (QueryRunner.execute(
                            this,
                            queryTask,
                            dbReference.database,
                            false,
                            true
                        ) === coroutine_SUSPENDED
                    ) {
                        return coroutine_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultKt.throwOnFailure(result)
                } else {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                unit
            }
            3 -> {
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                val unit = UnitValue.INSTANCE
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    // Variants 3, 4 and 5 all use the subscription DAO's database and differ only
                    // in task code: 8 here, then 9 and 10.
                    val dbReference: SubscriptionDao = TvPlayerDatabase.Companion.getInstance().subscriptionDao()
                    val queryTask = DaoQueryTask(offset, channelId, null, 8)
                    label = 1
                    if (QueryRunner.execute(
                            this,
                            queryTask,
                            dbReference.database,
                            false,
                            true
                        ) === coroutine_SUSPENDED
                    ) {
                        return coroutine_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultKt.throwOnFailure(result)
                } else {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                unit
            }
            4 -> {
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                val unit = UnitValue.INSTANCE
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    val dbReference: SubscriptionDao = TvPlayerDatabase.Companion.getInstance().subscriptionDao()
                    // Task code 9, the second of the three subscription variants.
                    val queryTask = DaoQueryTask(offset, channelId, null, 9)
                    label = 1
                    if (QueryRunner.execute(
                            this,
                            queryTask,
                            dbReference.database,
                            false,
                            true
                        ) === coroutine_SUSPENDED
                    ) {
                        return coroutine_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultKt.throwOnFailure(result)
                } else {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                unit
            }
            5 -> {
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                val unit = UnitValue.INSTANCE
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    val dbReference: SubscriptionDao = TvPlayerDatabase.Companion.getInstance().subscriptionDao()
                    // Task code 10, the last of the three subscription variants.
                    val queryTask = DaoQueryTask(offset, channelId, null, 10)
                    label = 1
                    if (QueryRunner.execute(
                            this,
                            queryTask,
                            dbReference.database,
                            false,
                            true
                        ) === coroutine_SUSPENDED
                    ) {
                        return coroutine_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultKt.throwOnFailure(result)
                } else {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                unit
            }
            6 -> {
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                val unit = UnitValue.INSTANCE
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    val workerState = WorkerState.instance
                    label = 1
                    // Runs a new variant-3 object, made with no completion, on
                    // DispatcherHolder.background, with this object as the continuation. When that
                    // subscription work ends, this variant resumes at label 1.
                    if (CoroutineLauncher.runOn(
                            DispatcherHolder.background,
                            DatabaseQueryContinuation(channelId, offset, null, 3),
                            this
                        ) === coroutine_SUSPENDED
                    ) {
                        return coroutine_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultKt.throwOnFailure(result)
                } else {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                unit
            }
            7 -> {
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                val unit = UnitValue.INSTANCE
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    val dbReference: RecentlyWatchedDao =
                        TvPlayerDatabase.Companion.getInstance().recentlyWatchedDao()
                    // Uses the recently-watched DAO's database with task code 12.
                    val queryTask = DaoQueryTask(offset, channelId, null, 12)
                    label = 1
                    if (QueryRunner.execute(
                            this,
                            queryTask,
                            dbReference.database,
                            false,
                            true
                        ) === coroutine_SUSPENDED
                    ) {
                        return coroutine_SUSPENDED
                    }
                } else if (label == 1) {
                    ResultKt.throwOnFailure(result)
                } else {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                unit
            }
            8 -> {
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                val unit = UnitValue.INSTANCE
                // Same two-state flow as the branches above, written as a when on label. 0 starts
                // the query and 1 handles the resume.
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val dbReference: WatchHistoryDao =
                            TvPlayerDatabase.Companion.getInstance().watchHistoryDao()
                        // Task code 15 against the watch-history DAO's database.
                        val queryTask =
                            DaoQueryTask(offset, channelId, null, 15)
                        label = 1
                        if (QueryRunner.execute(
                                this,
                                queryTask,
                                dbReference.database,
                                false,
                                true
                            ) === coroutine_SUSPENDED
                        ) {
                            return coroutine_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
            else -> {
                val coroutine_SUSPENDED = COROUTINE_SUSPENDED
                val unit = UnitValue.INSTANCE
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val dbReference: WatchProgressDao =
                            TvPlayerDatabase.Companion.getInstance().watchProgressDao()
                        // Task code 16 against the watch-progress DAO's database.
                        val queryTask =
                            DaoQueryTask(offset, channelId, null, 16)
                        label = 1
                        if (QueryRunner.execute(
                                this,
                                queryTask,
                                dbReference.database,
                                false,
                                true
                            ) === coroutine_SUSPENDED
                        ) {
                            return coroutine_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }
                    else -> {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }
        }
    }

    /**
     * p1 is the CoroutineScope and p2 the caller's continuation. A fresh copy is created and
     * started at once with Unit, so each call begins at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p2 as Continuation<Any?>,
            p1 as CoroutineScope
        ) as DatabaseQueryContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * The value argument is ignored. channelId and offset are copied, and switchId is kept for
     * 0..8. Any other switchId becomes 9, which invokeSuspend's else branch also runs.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (switchId) {
            0 -> DatabaseQueryContinuation(channelId, offset, completion, 0)
            1 -> DatabaseQueryContinuation(channelId, offset, completion, 1)
            2 -> DatabaseQueryContinuation(channelId, offset, completion, 2)
            3 -> DatabaseQueryContinuation(channelId, offset, completion, 3)
            4 -> DatabaseQueryContinuation(channelId, offset, completion, 4)
            5 -> DatabaseQueryContinuation(channelId, offset, completion, 5)
            6 -> DatabaseQueryContinuation(channelId, offset, completion, 6)
            7 -> DatabaseQueryContinuation(channelId, offset, completion, 7)
            8 -> DatabaseQueryContinuation(channelId, offset, completion, 8)
            else -> DatabaseQueryContinuation(channelId, offset, completion, 9)
        }
    }
}
