package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/** The library's Flow under the name the search sections and view models declare it by. */
typealias DataFlow = Flow<Any?>

/** The flow's upstream runs in context (the dispatcher the view models hand in). */
fun <T> flowOnDispatcher(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

/**
 * Room's invalidation-tracked query: the block's result at collection and again after every
 * change to one of tables (ChannelSortingSummary.observeTables).
 */
@Suppress("UNCHECKED_CAST")
fun createRoomFlow(db: RoomDatabase, tables: Array<String>, block: Function2<*, *, *>): Flow<Any?> =
    ChannelSortingSummary.observeTables(db, tables, block) as Flow<Any?>

/**
 * Runs one of the app's suspend lambdas (a FunctionN whose last argument is the completion) with
 * args. Its completion is handed on as both a Continuation and an Emitter, the two forms the
 * lambdas cast it to.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun invokeSuspendBlock(block: Function<*>, vararg args: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val completion = EmitterBridge.toEmitter(continuation)
        when (args.size) {
            1 -> (block as Function2<Any?, Any?, Any?>).invoke(args[0], completion)
            2 -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(args[0], args[1], completion)
            3 -> (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], completion)
            4 -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
                .invoke(args[0], args[1], args[2], args[3], completion)
            else -> throw IllegalArgumentException("No suspend block of ${args.size} arguments")
        }
    }

/**
 * The library's collector as the app's ValueTransformer too: the app's flow blocks take their
 * collector as either and emit through apply, whose completion comes as an Emitter.
 */
internal class CollectorTransformer(private val collector: FlowCollector<Any?>) : FlowCollector<Any?>, ValueTransformer {
    override suspend fun emit(value: Any?) = collector.emit(value)

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?, emitter: Emitter?): Any? {
        val emit: suspend (Any?) -> Unit = { collector.emit(it) }
        return (emit as Function2<Any?, Continuation<Unit>?, Any?>).invoke(value, EmitterBridge.toContinuation(emitter))
    }
}

/**
 * The one-argument suspend form the app's Kotlin files call apply in: the caller's continuation
 * goes in as the Emitter that the Java form takes.
 */
suspend fun ValueTransformer.apply(value: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> apply(value, EmitterBridge.toEmitter(continuation)) }

/**
 * The Java form of a ValueTransformer's suspend apply: block runs with emitter as its
 * continuation and returns its result, or COROUTINE_SUSPENDED while it waits.
 */
@Suppress("UNCHECKED_CAST")
internal fun applyWithEmitter(emitter: Emitter?, block: suspend () -> Any?): Any? =
    (block as Function1<Continuation<Any?>?, Any?>).invoke(EmitterBridge.toContinuation(emitter))

/**
 * The one-argument suspend form of the app's flow collect (ResultCallback8.onResult), as apply's
 * above: the caller's continuation goes in as the Emitter.
 */
suspend fun ResultCallback8.onResult(transformer: ValueTransformer): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> onResult(transformer, EmitterBridge.toEmitter(continuation)) }
