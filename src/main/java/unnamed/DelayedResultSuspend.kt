/*
 * Runs a program-loading coroutine for one playlist on `DispatcherHolder.instance`, written as a
 * two-state coroutine. `invoke` calls `create` to copy `source`, both sortings and `index` into a
 * new instance, then runs `invokeSuspend`. Label 0 starts `ProgramLoadCoroutine` with the playlist
 * id and the two sortings. The last argument is 1 when `index` is 0 and 2 otherwise; this is the
 * only difference between the two branches. Label 1 only checks the resumed value for a failure
 * and then finishes with Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DelayedResultSuspend(
    @JvmField val source: Playlist,
    @JvmField val first: GroupsSorting,
    @JvmField val second: GroupsSorting,
    completion: Continuation<Any?>?,
    @JvmField val index: Int,
) : BaseItem(2, completion), SuspendFunction2 {
    /**
     * 0 before the load starts, 1 after it completes; any other value is an illegal resume.
     */
    @JvmField var label = 0

    override fun invokeSuspend(value: Any?): Any? {
        if (index == 0) {
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(value)
                    val repository = ProgramRepository
                    val id = source.playlistId
                    // The label is set before the call, so a suspended load that resumes later
                    // lands in branch 1.
                    label = 1
                    val d = CoroutineLauncher.withDispatcher(
                        DispatcherHolder.instance,
                        ProgramLoadCoroutine(id, first, second, 1) as Function2<*, *, *>,
                        this,
                    )
                    // The loader suspended, and this continuation will be resumed once it
                    // finishes.
                    if (d === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> ResultChecks.throwOnFailure(value)
                else -> {
                    CoroutineErrors.illegalResume("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        } else {
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(value)
                    val repository = ProgramRepository
                    val id = source.playlistId
                    label = 1
                    val d = CoroutineLauncher.withDispatcher(
                        DispatcherHolder.instance,
                        ProgramLoadCoroutine(id, first, second, 2) as Function2<*, *, *>,
                        this,
                    )
                    if (d === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> ResultChecks.throwOnFailure(value)
                else -> {
                    CoroutineErrors.illegalResume("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * `p1` is the scope and `p2` the continuation; the scope is handed to `create`, which does not
     * use it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as WorkScope?
        val completion = p2 as Continuation<Any?>
        return (create(completion, scope) as DelayedResultSuspend).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Keeps `index`, so a copy made for a new call runs the same branch as its template.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        if (index == 0) {
            DelayedResultSuspend(source, first, second, completion as Continuation<Any?>, 0)
        } else {
            DelayedResultSuspend(source, first, second, completion as Continuation<Any?>, 1)
        }
}
