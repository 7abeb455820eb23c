/*
 * Suspend lambda that runs a TransactionCallback through WorkDatabase.useConnection, passing along
 * exclusive and a TransactionBody built from forceRefresh, exclusive, the database and the
 * callback. The two constructors differ only in argument order and set variant to 0 or 1. That
 * variant becomes the TransactionBody's last argument, and create preserves it by calling the
 * matching constructor. Whatever useConnection returns, directly or on resumption, is this
 * coroutine's result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.work.impl.WorkDatabase

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
public class TransactionRunnerJob : BaseItem, TwoArgFunction<TaskScope, Continuation<Any?>, Any?> {
    var label = 0
    /**
     * Fixed by which constructor is used: database-first gives 0, completion-first gives 1.
     */
    val variant: Int
    val database: WorkDatabase
    val exclusive: Boolean
    val forceRefresh: Boolean
    val callback: TransactionCallback

    constructor(
        database: WorkDatabase,
        exclusive: Boolean,
        forceRefresh: Boolean,
        callback: TransactionCallback,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.variant = 0
        this.database = database
        this.exclusive = exclusive
        this.forceRefresh = forceRefresh
        this.callback = callback
    }

    constructor(
        completion: Continuation<Any?>?,
        database: WorkDatabase,
        exclusive: Boolean,
        forceRefresh: Boolean,
        callback: TransactionCallback,
    ) : super(2, completion) {
        this.variant = 1
        this.database = database
        this.exclusive = exclusive
        this.forceRefresh = forceRefresh
        this.callback = callback
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val label = this.label
                var outcome = result
                // Label 1 means useConnection suspended earlier. The resumed value is checked for
                // failure and returned unchanged. Any other non-zero label raises an illegal
                // state, and null is returned.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val body = TransactionBody(this.forceRefresh, this.exclusive, this.database, null, this.callback, 0)
                    // Set before the call so that a resumption returns the connection's result
                    // instead of opening another connection.
                    this.label = 1
                    outcome = this.database.useConnection(this.exclusive, body, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                var outcome = result
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val body = TransactionBody(this.forceRefresh, this.exclusive, this.database, null, this.callback, 1)
                    this.label = 1
                    outcome = this.database.useConnection(this.exclusive, body, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (variant) {
            0 -> TransactionRunnerJob(this.database, this.exclusive, this.forceRefresh, this.callback, completion)
            else -> TransactionRunnerJob(completion, this.database, this.exclusive, this.forceRefresh, this.callback)
        }
    }

    /**
     * The TaskScope p1 is passed to create, which ignores it. Every invoke runs a fresh instance
     * from label 0.
     */
    override fun invoke(p1: TaskScope, p2: Continuation<Any?>): Any? {
        return when (variant) {
            0 -> (this.create(p2, p1) as TransactionRunnerJob).invokeSuspend(UnitValue.INSTANCE)
            else -> (this.create(p2, p1) as TransactionRunnerJob).invokeSuspend(UnitValue.INSTANCE)
        }
    }
}
