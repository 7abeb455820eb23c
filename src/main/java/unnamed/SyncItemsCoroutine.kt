package unnamed

class SyncItemsCoroutine(
    private val dao: SeriesCategoryDao,
    private val items: List<*>?,
    private val renderMode: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(connection: Any?, completion: Any?): Any? {
        connection as AppDatabase
        // Mode 0 inserts all items, mode 2 marks them deleted; any other mode updates them.
        if (renderMode == 0) {
            dao.insertAdapter.insert(connection, items)
        } else if (renderMode == 2) {
            dao.deletionAdapter.execute(connection, items)
        } else {
            dao.updateAdapter.execute(connection, items)
        }
        return Unit
    }
}
