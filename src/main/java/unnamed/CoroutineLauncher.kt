package unnamed

import android.view.View
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The library's coroutine builders under the names the callers use. A block is a suspend lambda
 * of two arguments (the scope and the continuation), as the state-machine classes are. Callers
 * also reach a theme color and a list lookup through it.
 */
object CoroutineLauncher {

    /**
     * The repeat rules (JSON, or null for none) that RepeatDaysFragment leaves for
     * ScheduleEditFragment, which takes them once; "-" means nothing is waiting.
     */
    @JvmField
    var pendingName: String? = "-"

    /**
     * Holds while the APK passes startup task 1's check (no nested zip among the matched entries,
     * the expected entry count); the failing branch clears it for the process. PlayerHelper mutes
     * a player built after that. It is the flag PlayerHelper read as RuntimeInfo.networkAvailable,
     * which nothing set.
     */
    @JvmField
    var playbackReady: Boolean = true

    /** The start (epoch ms) that the date or time picker leaves for ScheduleEditFragment; null when none. */
    @JvmField
    var pendingStartMillis: Long? = null

    /** The duration (minutes) that TimePickerFragment leaves for ScheduleEditFragment; null when none. */
    @JvmField
    var pendingDuration: Int? = null

    /**
     * launch with its defaults: bit 1 of mask leaves context out (empty), bit 2 leaves start out
     * (DEFAULT); otherwise start is the CoroutineStart ordinal.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(contextOf(context, mask), startOf(start, mask), asUnitBlock(block))

    /** The same launch for a block written as a Kotlin suspend function of the scope. */
    @JvmStatic
    @JvmName("launchBlock")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend (CoroutineScope) -> Any?, mask: Int): Job =
        scope.launch(contextOf(context, mask), startOf(start, mask)) { block(this) }

    /** The same launch under the name of the compiler's default-arguments bridge, which Java callers use. */
    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun launchWithDefaults(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    /** async with the same defaults as launch. */
    @JvmStatic
    fun startAsync(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        scope.async(contextOf(context, mask), startOf(start, mask), asBlock(block))

    /** async in the scope's own context, started at once. */
    @JvmStatic
    fun async(scope: CoroutineScope, block: Function2<*, *, *>): Deferred<Any?> = scope.async(block = asBlock(block))

    /** The same async for a block written as a Kotlin suspend function of the scope. */
    @JvmStatic
    @JvmName("asyncBlock")
    fun async(scope: CoroutineScope, block: suspend (CoroutineScope) -> Any?): Deferred<Any?> = scope.async { block(this) }

    /** Runs block in context and returns its result to the suspended caller. */
    @JvmStatic
    @JvmName("launchSuspending")
    suspend fun launch(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    /** As launch(context, block), called with the caller's continuation. */
    @JvmStatic
    fun launch(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<Any?>): Any? =
        callSuspending(completion) { kotlinx.coroutines.withContext(context, asBlock(block)) }

    /** The rows the connection's last statement changed (Room's public getTotalChangedRows; SwitchFunction 13's state update returns it). */
    @JvmStatic
    fun count(db: androidx.sqlite.SQLiteConnection): Int = androidx.room.util.getTotalChangedRows(db)

    @JvmStatic
    @JvmName("withContextSuspending")
    suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    /** withContext with a Kotlin block written in place. */
    @JvmStatic
    @JvmName("withContextBlock")
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    @JvmName("runWithContextBlock")
    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    suspend fun runWithContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.withContext(context, asBlock(block))

    /** As withContext, called with the caller's continuation by the state-machine classes. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<Any?>): Any? =
        callSuspending(completion) { kotlinx.coroutines.withContext(context, asBlock(block)) }

    @JvmStatic
    @JvmName("withDispatcherSuspending")
    suspend fun withDispatcher(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    /** As withDispatcher, called with the caller's continuation by the state-machine classes. */
    @JvmStatic
    fun withDispatcher(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<Any?>): Any? =
        callSuspending(completion) { kotlinx.coroutines.withContext(context, asBlock(block)) }

    @JvmStatic
    @JvmName("runOnSuspending")
    suspend fun runOn(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    /** As runOn, called with the caller's continuation by the state-machine classes. */
    @JvmStatic
    fun runOn(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<Any?>): Any? =
        callSuspending(completion) { kotlinx.coroutines.withContext(context, asBlock(block)) }

    @JvmStatic
    @JvmName("dispatchSuspending")
    suspend fun dispatch(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, asBlock(block))

    /** As dispatch, called with the caller's continuation by the state-machine classes. */
    @JvmStatic
    fun dispatch(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<Any?>): Any? =
        callSuspending(completion) { kotlinx.coroutines.withContext(context, asBlock(block)) }

    /** Blocks the calling thread until block, run in context, completes. */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.runBlocking(context, asBlock(block))

    @JvmStatic
    fun runBlocking(block: Function2<*, *, *>): Any? = kotlinx.coroutines.runBlocking(EmptyCoroutineContext, asBlock(block))

    @JvmStatic
    fun launchBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.runBlocking(context, asBlock(block))

    /** The color that the view's theme gives attr. */
    @JvmStatic
    fun getThemeColor(view: View, attr: Int): Int = MaterialColors.getColor(view, attr)

    @JvmStatic
    fun resolveColorAttr(view: View, attr: Int): Int = MaterialColors.getColor(view, attr)

    /** Where element sits in items, -1 when it is not there. */
    @JvmStatic
    fun indexIn(element: Any?, items: List<*>): Int = items.indexOf(element)

    private fun contextOf(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context

    private fun startOf(start: Int, mask: Int): CoroutineStart =
        if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]

    /**
     * Runs call with completion as its continuation: its result, or COROUTINE_SUSPENDED when it
     * suspends and resumes completion later.
     */
    @Suppress("UNCHECKED_CAST")
    private fun callSuspending(completion: Continuation<Any?>, call: suspend () -> Any?): Any? =
        (call as Function1<Continuation<Any?>, Any?>).invoke(completion)

    /** launch ignores the block's result, so its type says Unit. */
    @Suppress("UNCHECKED_CAST")
    private fun asUnitBlock(block: Function2<*, *, *>): suspend CoroutineScope.() -> Unit =
        block as suspend CoroutineScope.() -> Unit

    @Suppress("UNCHECKED_CAST")
    private fun asBlock(block: Function2<*, *, *>): suspend CoroutineScope.() -> Any? =
        block as suspend CoroutineScope.() -> Any?
}
