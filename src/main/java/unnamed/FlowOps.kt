package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * The library's flow operators for the Java view models and the search flows; each transform is
 * one of the app's suspend lambdas.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object FlowOps {
    /** Consecutive values that areEquivalent (old, new) holds for are dropped. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun distinct(flow: Flow<Any?>, areEquivalent: Function2<*, *, *>): Flow<Any?> =
        flow.distinctUntilChanged(areEquivalent as (Any?, Any?) -> Boolean)

    @JvmStatic
    fun combine(first: Flow<Any?>, second: Flow<Any?>, transform: Function3<*, *, *, *>): Flow<Any?> =
        combine(first, second) { a, b -> invokeSuspendBlock(transform, a, b) }

    /** Each value's flow (transform's result) is followed until the next value comes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun flatMapLatest(flow: Flow<Any?>, transform: Function2<*, *, *>): Flow<Any?> =
        flow.flatMapLatest { invokeSuspendBlock(transform, it) as Flow<Any?> }

    /** action runs on each value (its result dropped) before the value is passed on. */
    @JvmStatic
    fun onEach(flow: Flow<Any?>, action: Function2<*, *, *>): Flow<Any?> =
        flow.onEach { invokeSuspendBlock(action, it) }

    /** transform of each value, cancelled when the next value comes. */
    @JvmStatic
    fun mapLatest(flow: Flow<Any?>, transform: Function2<*, *, *>): Flow<Any?> =
        flow.mapLatest { invokeSuspendBlock(transform, it) }
}

/**
 * The library's transformLatest: transform takes the collector and each value and emits through
 * it; its work for a value is cancelled when the next value comes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun switchLatest(flow: Flow<Any?>, transform: Function3<*, *, *, *>): Flow<Any?> =
    flow.transformLatest { invokeSuspendBlock(transform, this, it) }
