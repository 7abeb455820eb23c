package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The library's coroutine builders under the names the callers use. A block is a suspend lambda
 * of two arguments (the scope and the continuation), as the state-machine classes are.
 */
object CoroutineLauncher {

    /**
     * launch with its defaults: bit 1 of mask leaves context out (empty), bit 2 leaves start out
     * (DEFAULT); otherwise start is the CoroutineStart ordinal.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(contextOf(context, mask), startOf(start, mask), asBlock(block))

    @JvmStatic
    fun launchWithDefaults(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    /** async with the same defaults as launch. */
    @JvmStatic
    fun startAsync(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        scope.async(contextOf(context, mask), startOf(start, mask), asBlock(block))

    /** Runs block in context and returns its result to the suspended caller. */
    @JvmStatic
    suspend fun launch(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    @JvmStatic
    suspend fun withDispatcher(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    @JvmStatic
    suspend fun runOn(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    @JvmStatic
    suspend fun dispatch(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    /** Blocks the calling thread until block, run in context, completes. */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.runBlocking(context, asBlock(block))

    @JvmStatic
    fun runBlocking(block: Function2<*, *, *>): Any? = kotlinx.coroutines.runBlocking(EmptyCoroutineContext, asBlock(block))

    @JvmStatic
    fun launchBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.runBlocking(context, asBlock(block))

    private fun contextOf(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context

    private fun startOf(start: Int, mask: Int): CoroutineStart =
        if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]

    @Suppress("UNCHECKED_CAST")
    private fun asBlock(block: Function2<*, *, *>): suspend CoroutineScope.() -> Any? =
        block as suspend CoroutineScope.() -> Any?
}
