package unnamed

import kotlin.coroutines.Continuation

/**
 * The series writes of a playlist update, run on a connection of the series DAO's database:
 * kind 1 rewrites matched series (Series2), kind 2 moves them within their category
 * (SeriesPositionKey), any other kind marks them deleted (SeriesToDelete).
 */
class SeriesDaoTask(
    private val dao: ChannelLoader2,
    private val items: List<*>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(connection: Any?, completion: Any?): Any? {
        val db = connection as AppDatabase
        when (kind) {
            1 -> dao.pageFlow.execute(db, items)
            2 -> dao.detailFlow.execute(db, items)
            else -> dao.settingsFlow.execute(db, items)
        }
        return Unit
    }
}
