package unnamed

/**
 * A value known to its callers only by [id]: a guide source's cached entry's row id for the guide
 * update (UpdateTvGuideWorker's continuation) and DatabaseTask 7 (CacheRefreshCoroutine's insert
 * step), and the position in ms that the player hands to timedFetch (a movie's, FetchBlock 1) and
 * timedPrune (an archived programme's, PruneOldEntriesCoroutine's LastPlayedPosition). No file
 * shows more of it, so it holds just the id.
 */
class GuideCache(@JvmField val id: Long)
