/*
 * Runs an update for one channel group on a fixed dispatcher, using the group id, type code and
 * playlist id from the request together with the row id. invoke switches context before
 * queryDatabase hands UpdateCategoryCountsCoroutine to QueryRunner along with the channel DAO's
 * database.
 */
package unnamed

import android.database.SQLException

import ar.zalvilin.core.data.database.TvPlayerDatabase

class DatabaseQueryCoroutine(
    private val rowId: Long,
    private val request: ChannelGroupData
) {
    suspend operator fun invoke() {
        CoroutineLauncher.withContext(DispatcherHolder.dispatcher) {
            queryDatabase()
        }
    }

    private suspend fun queryDatabase() {
        val groupId = request.groupId
        val typeCode = request.type.code
        val playlistId = request.playlistId
        // An SQLException raised while getting the DAO or running the update is caught and
        // dropped, so invoke returns normally and callers see no error.
        try {
            val dao = TvPlayerDatabase.getInstance().channelDao()
            val transaction = dao.database
            QueryRunner.run(
                UpdateCategoryCountsCoroutine(groupId, typeCode, playlistId, rowId) as Function2<*, *, *>,
                transaction,
                false,
                true
            )
        } catch (e: SQLException) {
            // database errors are ignored
        }
    }
}
