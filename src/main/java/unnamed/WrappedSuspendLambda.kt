/*
 * A suspend lambda whose constructor picks one of two behaviours. In mode 0 it passes a captured
 * argument and the flow collector to owner.variant.run. In mode 1 it takes the CoroutineScope it
 * was invoked with, wraps it in a SyncRequest and hands that to owner.callback.onResult. Each mode
 * is a two-step state machine that finishes with Unit once the delegated call completes.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class WrappedSuspendLambda : SuspendLambdaBase,
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    constructor(
        owner: StepOwner,
        scope: FlowCollector<Any?>,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // The three-argument form fixes mode 1; argument stays null until create fills it with the
        // invoking scope.
        this.mode = 1
        this.owner = owner
        this.scope = scope
    }

    constructor(
        owner: StepOwner,
        scope: FlowCollector<Any?>,
        argument: Any?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // The four-argument form fixes mode 0 with an argument captured at construction time.
        this.mode = 0
        this.owner = owner
        this.scope = scope
        this.argument = argument
    }

    /**
     * In mode 1 this briefly holds the invoking CoroutineScope between create and the first step.
     */
    var argument: Any? = null
    val owner: StepOwner
    var label = 0
    // 0: runs owner.variant with the argument; 1: hands owner.callback a SyncRequest for the coroutine scope
    val mode: Int
    val scope: FlowCollector<Any?>

    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        if (mode == 0) {
            // A mode 0 copy keeps the original argument and ignores value.
            return (WrappedSuspendLambda(owner, scope, argument, completion as Continuation<Any?>))
        }
        val wrappedContinuation = WrappedSuspendLambda(this.owner, this.scope, completion as Continuation<Any?>)
        // In mode 1, value is the CoroutineScope that invoke passes as p1.
        wrappedContinuation.argument = value
        return wrappedContinuation
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p2, p1) as WrappedSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var stateResult: Any?
        if (mode == 0) {
            when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    // Set before the call so a resume enters state 1; the value variant.run
                    // returns without suspending is discarded.
                    label = 1
                    stateResult = owner.variant.run(scope, argument, this)
                    if (stateResult == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    } else {
                        return UnitValue.INSTANCE
                    }
                }

                1 -> {
                    ResultKt.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }

                else -> StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            // On a resume at label 1 the argument was already cleared, so this is null and unused.
            val coroutineScope = argument as CoroutineScope?
            when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    val request = SyncRequest(SettingsRef(0), coroutineScope, owner, scope)
                    // Cleared once the request holds the scope, so the field does not keep it
                    // while the coroutine is suspended.
                    argument = null
                    label = 1
                    stateResult = owner.callback.onResult(request, this)
                    if (stateResult == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    } else {
                        return UnitValue.INSTANCE
                    }
                }

                1 -> {
                    ResultKt.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }

                else -> StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Only reached after StateChecks.fail returns for an unexpected label.
        return null
    }
}
