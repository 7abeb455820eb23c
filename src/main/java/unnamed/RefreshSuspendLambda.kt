/*
 * Forwards its six captured arguments to TvGuideFragment.refresh and completes with Unit once that
 * call finishes. Label 0 makes the call and label 1 is entered when refresh resumes after
 * suspending. invoke builds a fresh instance through create and starts it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class RefreshSuspendLambda(
    val repository: TvGuideFragment,
    val first: SortingViewMode,
    val second: SortingViewMode,
    val forceRefresh: Boolean,
    val notify: Boolean,
    val cacheOnly: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 before the refresh call, 1 after it; any other value fails.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // Set before calling refresh so a later resume lands in state 1 and only checks
                // for failure.
                label = 1
                if (TvGuideFragment.refresh(repository, first, second, forceRefresh, notify, cacheOnly, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // The value refresh resumes with is discarded; only a failure is propagated.
            1 -> ResultKt.throwOnFailure(result)
            else -> {
                StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return UnitValue.INSTANCE
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p2, p1) as RefreshSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        // The scope value passed to create is not captured; only the constructor arguments and the
        // new completion are copied.
        return RefreshSuspendLambda(
            repository, first, second, forceRefresh, notify, cacheOnly,  completion as Continuation<Any?>
        )
    }
}
