package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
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
 * args, the caller's continuation as its completion.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun invokeSuspendBlock(block: Function<*>, vararg args: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { completion ->
        when (args.size) {
            1 -> (block as Function2<Any?, Any?, Any?>).invoke(args[0], completion)
            2 -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(args[0], args[1], completion)
            3 -> (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], completion)
            4 -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
                .invoke(args[0], args[1], args[2], args[3], completion)
            else -> throw IllegalArgumentException("No suspend block of ${args.size} arguments")
        }
    }
