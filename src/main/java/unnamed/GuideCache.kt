package unnamed

/**
 * A guide source's cached entry, known to its callers only by its row [id]: the guide update
 * (UpdateTvGuideWorker's continuation) keeps one, timedPrune hands its id to its block, and
 * DatabaseTask 7 hands it to CacheRefreshCoroutine's insert step. No file shows more
 * of it, so it holds just the id.
 */
class GuideCache(@JvmField val id: Long)
