/*
 * Coroutine body that starts a background task through CoroutineLauncher.async, then loads
 * playlists for the repository's id, live and favorite flags and the group name held in request,
 * waits for the background task, stores its value in resultBox and returns the loaded
 * ResponseData2. The label field records where to resume: 0 on first entry, 1 after the playlist
 * load suspends, 2 after the await suspends. The fields deferred, response and holder carry values
 * across those suspensions, and result carries the scope from create into the first run.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Deferred

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class AsyncResultLambda(
    val repository: unnamed.CategoryRepository,
    val request: unnamed.ResultHolder2,
    val flag: Boolean,
    val state: unnamed.LoadState,
    val resultBox: unnamed.ResultHolder2,
    completion: Continuation<Any?>?
) : unnamed.BaseItem(2, completion), BinaryFunction {

    var holder: unnamed.ResultHolder2? = null
    var label: Int = 0
    var deferred: Deferred<Any?>? = null
    var response: unnamed.ResponseData2? = null
    var result: Any? = null

    /**
     * Makes a fresh copy with the same captured values and puts the scope in result, since
     * invokeSuspend reads the scope from there on label 0.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return AsyncResultLambda(
            repository,
            request,
            flag,
            state,
            resultBox,
            completion
        ).apply {
            result = value
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val taskScope = scope as TaskScope?
        return (create(continuation as Continuation<Any?>?, taskScope) as AsyncResultLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val scope = result as TaskScope?
        val label = this.label
        val pending: Deferred<Any?>
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    // Resumed with the awaited value of the background task
                    val box = holder
                    val dataState = response
                    ResultChecks.rethrowFailure(resumeValue)
                    box!!.value = resumeValue
                    return dataState
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            pending = deferred!!
            ResultChecks.rethrowFailure(resumeValue)
            loaded = resumeValue
        } else {
            ResultChecks.rethrowFailure(resumeValue)
            pending = CoroutineLauncher.async(scope!!, PlayerCoroutineLambda(repository, state, null, 13))
            val loader = unnamed.CacheClearer.INSTANCE
            val id = repository.id
            val groupName = request.value as String?
            val isLive = repository.isLive
            val isFavorite = repository.isFavorite
            result = null
            deferred = pending
            // The label must be set before the call: if loadPlaylists suspends, the resume enters
            // the label 1 branch, which picks up pending from deferred instead of launching the
            // task again.
            this.label = 1
            loaded = loader.loadPlaylists(id, groupName, isLive, isFavorite, flag, state, this)
            if (loaded === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        val dataState = loaded as unnamed.ResponseData2?
        result = null
        deferred = null
        response = dataState
        val box = resultBox
        // The box and response are saved in fields so that a label 2 resume can fill the same box
        // and return the same response.
        holder = box
        this.label = 2
        val awaited = pending.await(this)
        if (awaited === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        box.value = awaited
        return dataState
    }
}
