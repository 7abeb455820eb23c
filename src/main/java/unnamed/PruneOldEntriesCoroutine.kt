/*
 * Saves a LastPlayedPosition for the given ids, stamped with the current time. It then passes a
 * cutoff one month back to a second QueryRunner block on the channel DAO's database. An
 * SQLException from the save is swallowed, so the cutoff step still runs, while errors from that
 * step propagate.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import android.database.SQLException
import java.time.LocalDate
import java.time.ZoneId

class PruneOldEntriesCoroutine(
    private val id: Long,
    private val stalkerId: Long,
    private val stalkerGenreId: Long
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        try {
            val record = LastPlayedPosition(
                id,
                stalkerId,
                stalkerGenreId,
                System.currentTimeMillis()
            )
            val database = TvPlayerDatabase.database()
            val dao = database.channelDao()
            QueryRunner.performSuspending<Any?>(DaoWriteBlock(dao, record, null, 29), dao.database, false, true)
        } catch (e: SQLException) {
            // Failure to save is ignored
        }

        // Entries from before the start of the day one month ago are removed
        val startOfDay = LocalDate.now()
            .minusMonths(1)
            .atStartOfDay(ZoneId.systemDefault())
        // Epoch seconds times 1000 gives milliseconds, the unit of System.currentTimeMillis();
        // 1,700,000,000 s becomes 1,700,000,000,000 ms.
        val cutoffMs = startOfDay.toEpochSecond() * 1000L

        val database2 = TvPlayerDatabase.database()
        val dao2 = database2.channelDao()
        QueryRunner.performSuspending<Any?>(DaoQueryContinuation(cutoffMs, null, 17), dao2.database, false, true)
        return Unit
    }
}
