package unnamed

class SyncItemsCoroutine(
    private val dao: SeriesCategoryDao,
    private val items: List<*>,
    private val renderMode: Int,
) {
    suspend fun invoke(connection: AppDatabase) {
        // Mode 0 inserts all items; any other mode updates them.
        if (renderMode == 0) {
            dao.insertAdapter.insert(connection, items)
        } else {
            dao.updateAdapter.execute(connection, items)
        }
    }
}
