/*
 * Loads a set inside a coroutine that has two modes chosen by lambdaIndex. Mode 0 hands its scope
 * to CacheStore.load and passes that call's result through. Mode 1 first asks a LoadState whether
 * it is enabled. If it is not, mode 1 runs a new mode-0 instance through LoadState.load in an
 * IMMEDIATE transaction. Each suspension point advances `state`, so the resume goes to the
 * matching branch. An SQLException, whether thrown at once or delivered on resume, becomes
 * CoroutineResults.value.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import android.database.SQLException

// Index 0 loads the set through the cache store; any other index runs index 0 inside an immediate transaction.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class CacheLoadContinuation(
    @JvmField val cache: CacheStore,
    completion: SuspendContinuation?,
    @JvmField val lambdaIndex: Int
) : SuspendLambdaBase(2, completion), LambdaFunction2 {
    /**
     * Resume point. 0 is the first entry and 1 comes after the first suspension. 2 is used only by
     * mode 1 after the transactional load.
     */
    @JvmField var state = 0
    /**
     * Holds the value passed to create: a CoroutineScopeAlt in mode 0 and a LoadState in mode 1.
     * Mode 1 clears it before the transaction, because step 2 no longer needs it.
     */
    @JvmField var result: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as SuspendContinuation, p1) as CacheLoadContinuation).invokeSuspend(UnitValue.UNIT)

    /**
     * Any non-zero index is normalised to 1, so the two modes are the only ones that exist.
     */
    override fun create(completion: SuspendContinuation, value: Any?) =
        if (lambdaIndex == 0) {
            CacheLoadContinuation(cache, completion, 0).also { it.result = value }
        } else {
            CacheLoadContinuation(cache, completion, 1).also { it.result = value }
        }

    override fun invokeSuspend(value: Any?): Any? {
        val coroutineScope = cache
        when (lambdaIndex) {
            0 -> {
                when (state) {
                    0 -> {
                        ResultChecks.check(value)
                        val scope = result as CoroutineScopeAlt
                        state = 1
                        // If this suspends, the later resume enters state 1 and returns the
                        // resumed value unchanged.
                        return CacheStore.load(coroutineScope, scope, this)
                    }

                    1 -> {
                        ResultChecks.check(value)
                        return value
                    }

                    else -> {
                        CoroutineErrors.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                val loadState: LoadState
                var enabled = value
                when (state) {
                    0 -> {
                        ResultChecks.check(value)
                        loadState = result as LoadState
                        result = loadState
                        state = 1
                        // If this suspends, the Boolean arrives later as `value` in state 1 and is
                        // read as `enabled` at the check below.
                        enabled = loadState.isEnabled(this)
                        if (enabled == COROUTINE_SUSPENDED) return enabled
                    }

                    1 -> {
                        loadState = result as LoadState
                        ResultChecks.check(value)
                    }

                    // A failed transactional load is raised here by ResultChecks.check. An
                    // SQLException is mapped to the same fallback as a synchronous failure.
                    2 -> {
                        try {
                            ResultChecks.check(value)
                        } catch (e: SQLException) {
                            return CoroutineResults.value
                        }
                        return value as Set<*>
                    }

                    else -> {
                        CoroutineErrors.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // An enabled state skips loading and returns the fallback result
                // CoroutineResults.value.
                if (enabled as Boolean) {
                    return CoroutineResults.value
                }
                val res: Any?
                try {
                    val mode = TransactionMode.IMMEDIATE
                    // The child has no completion and runs in mode 0. It is the block passed to
                    // the transactional load.
                    val child = CacheLoadContinuation(coroutineScope, null, 0)
                    result = null
                    // Set before the call so that a suspended load resumes into the branch that
                    // handles state 2.
                    state = 2
                    res = loadState.load(mode, child, this)
                    if (res == COROUTINE_SUSPENDED) return res
                } catch (e: SQLException) {
                    return CoroutineResults.value
                }
                return res as Set<*>
            }
        }
    }
}
