package unnamed

/** A row of the watch history; MultiStateCoroutine case 22 looks it up again by id. */
class HistoryEntry(@JvmField val id: Long)
