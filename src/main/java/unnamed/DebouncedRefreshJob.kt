/*
 * Clears Glide's in-memory cache and then runs StartupTasks on the IO dispatcher. When isStartup
 * is true, it first waits 300 ms. Afterwards it reads clearLogosCacheCounter, adds one, and passes
 * the result to a PrefValueWriter.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.core.domain.AppPreferences
import ar.zalvilin.core.domain.PrefValueWriter
import com.bumptech.glide.Glide

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
public class DebouncedRefreshJob(
    val isStartup: Boolean,
    completion: Continuation<Any?>?,
) : BaseItem(2, completion), TwoArgFunction {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val suspended = COROUTINE_SUSPENDED
        run steps@{
            if (label != 0) {
                if (label != 1) {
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
                // When isStartup is false there is no delay, and label stays 0 until the Glide
                // step, so the only possible suspension is at withContext.
                if (this.isStartup) {
                    val timeout = DurationUtils.toDuration(300, TimeUnit2.MILLISECONDS)
                    this.label = 1
                    if (Delays.delay(timeout, this) === suspended) {
                        return suspended
                    }
                }
            }

            Glide.get(AppContextHolder.context()).clearMemory()
            val dispatcher = DispatcherHolder.IO
            val tasks = StartupTasks(2, null, 4)
            // Label 2 means the tasks were dispatched. A resume at label 2 checks the result and
            // leaves the steps block, skipping the cache clear and going straight to the counter
            // update.
            this.label = 2
            if (CoroutineLauncher.withContext(dispatcher, tasks, this) === suspended) {
                return suspended
            }
        }

        // The counter is read through the delegate at index 16 of propertyDelegates. For example,
        // a stored 4 becomes 5 before it is handed to the writer.
        val counter = (AppPreferences.clearLogosCacheCounter.read(AppPreferences.propertyDelegates[16], AppPreferences.settings) as Number).toLong() + 1L
        BooleanUtils.applyLong(counter, PrefValueWriter(7))
        return UnitValue.INSTANCE
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return DebouncedRefreshJob(this.isStartup, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (this.create(p2 as Continuation<Any?>, p1) as DebouncedRefreshJob).invokeSuspend(UnitValue.INSTANCE)
    }
}
