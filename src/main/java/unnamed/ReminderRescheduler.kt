package unnamed

// Feeds every value of the flow into the owner's atomic reference.
suspend fun ReferenceOwner.collectReferences() {
    cacheByUrl.database.collect(AtomicReferenceCollector(latestValue))
}

/**
 * Returns what resolve() gives; nothing is written to latestValue here.
 */
suspend fun ReferenceOwner.collectReferencesAlt() = cacheByUrl.database.resolve()
