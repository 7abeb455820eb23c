package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the transformer in a [RepositoryImpl] and passes it to [Flow.collect].
 */
suspend fun Flow<Any?>.runTransform(
    transformer: FlowCollector<Any?>
) {
    // A new ResultHolder2 is built on every call, so calls share no holder state.
    collect(
        RepositoryImpl(transformer, ResultHolder2(0), 0)
    )
}

/**
 * Wraps an [Attribute] in a [ResultWrapper] and passes it to [Flow.collect].
 */
suspend fun Flow<Any?>.runAttribute(attribute: Attribute) {
    collect(ResultWrapper(1, attribute))
}

/**
 * Wraps a [Payload] in a [ResultWrapper] and passes it to [Flow.collect].
 */
suspend fun Flow<Any?>.runPayload(payload: Payload) {
    collect(ResultWrapper(2, payload))
}
