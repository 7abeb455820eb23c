package unnamed

/**
 * The outcome of a TV guide update that TvGuideUpdateCoroutine keeps over its sources: any
 * source that fails leaves it at FAILURE.
 */
enum class UpdateResult {
    SUCCESS,
    FAILURE,
}
