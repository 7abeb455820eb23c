@file:JvmName("PlayerSessions")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/**
 * Waits, in a state machine's own form (its continuation passed, COROUTINE_SUSPENDED while it
 * waits), until a player session's start ([PlayerHelper.currentSession], a job) has ended.
 */
fun Job.awaitReady(continuation: Continuation<Any?>): Any? =
    suspend { join() }.startCoroutineUninterceptedOrReturn(continuation)
