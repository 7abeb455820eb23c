package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.PreferenceSetter
import com.bumptech.glide.Glide

/**
 * Clears cached images, runs StartupTasks on IO, then bumps the clearLogosCacheCounter preference.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
public class DebouncedRefreshJob(
    val isStartup: Boolean,
    completion: Continuation<Any?>?,
) : BaseItem(2, completion), TwoArgFunction<TaskScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val suspended = COROUTINE_SUSPENDED
        run steps@{
            if (label != 0) {
                if (label != 1) {
                    // Resuming after StartupTasks skips straight to the counter update.
                    if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                        return@steps
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                // A 300 ms pause happens only at startup. Label 1 then resumes into the cache
                // clear below.
                if (this.isStartup) {
                    val timeout = Durations.toDuration(300, TimeUnitType.MILLISECONDS)
                    this.label = 1
                    if (Delays.delay(timeout, this) === suspended) {
                        return suspended
                    }
                }
            }

            Glide.ʽˈˋ(AppContextHolder.context()).ᵲᵶᵳˈ()
            val dispatcher = DispatcherKeys.IO
            val tasks = StartupTasks(2, null, 4)
            this.label = 2
            if (CoroutineLauncher.withContext(dispatcher, tasks, this) === suspended) {
                return suspended
            }
        }

        // The counter is bumped only after the IO work completes, so a stored value of 4 becomes
        // 5.
        val counter = CounterValues.normalize(AppPreferences.clearLogosCacheCounter) + 1L
        CounterValues.save(counter, PreferenceSetter(7))
        return UnitValue.INSTANCE
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return DebouncedRefreshJob(this.isStartup, completion)
    }

    override fun invoke(p1: TaskScope, p2: Continuation<Any?>): Any? {
        return (this.create(p2, p1) as DebouncedRefreshJob).invokeSuspend(UnitValue.INSTANCE)
    }
}
