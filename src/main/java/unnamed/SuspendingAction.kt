package unnamed

/**
 * Wraps the transformer in a [RepositoryImpl] and passes it to [ResultCallback8.onResult].
 */
suspend fun ResultCallback8.runTransform(
    transformer: ValueTransformer
) {
    // A new ResultHolder2 is built on every call, so calls share no holder state.
    onResult(
        RepositoryImpl(transformer, ResultHolder2(0), 0)
    )
}

/**
 * Wraps an [Attribute] in a [ResultWrapper] and passes it to [ResultCallback8.onResult].
 */
suspend fun ResultCallback8.runAttribute(attribute: Attribute) {
    onResult(ResultWrapper(1, attribute))
}

/**
 * Wraps a [Payload] in a [ResultWrapper] and passes it to [ResultCallback8.onResult].
 */
suspend fun ResultCallback8.runPayload(payload: Payload) {
    onResult(ResultWrapper(2, payload))
}
