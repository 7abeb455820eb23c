package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.sqlite.SQLiteConnection
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun refreshChannel(
    channel: ChannelForPlayer,
    channelId: Long?,
    savedItem: ChannelViewModel,
) {
    val source = channel.tvgChannelId ?: return
    val list = ProgramRepository.getNeighbourPrograms(false, source.toLong(), channel.resolvedTimeOffset, channelId)
    if (list == null) {
        return
    }
    val programs = list.firstOrNull()
    // A non-positive id is treated as no real program, so nothing is reported.
    if (programs == null || programs.id <= 0L) {
        return
    }
    // One timestamp goes to both the callback and lastUpdatedAt, keeping them equal.
    val savedTime = System.currentTimeMillis()
    val seedTime = channel.id
    val ownerId = programs.startEpochSeconds
    val dbSource = TvPlayerDatabase.getInstance().historyDao().database
    val entry = QueryRunner.perform<HistoryProgram?>(DaoQuery(seedTime, ownerId, null, 3), dbSource, true, false)
    if (entry != null) {
        val lastUpdatedAt = savedItem.lastUpdatedAt
        if (lastUpdatedAt == null || entry.lastTurnOnTime != lastUpdatedAt) {
            // A cancelled caller still finishes the notification, and lastUpdatedAt is then
            // recorded.
            withContext(NonCancellable) {
                onProgramChanged(entry.id, channel.id, programs, savedTime)
            }
            savedItem.lastUpdatedAt = savedTime
        }
        return
    }
    // No stored entry yet: wait the configured number of seconds before updating
    val delayTime = AppSettings.getTvGuideUpdateDelaySeconds().toDuration(DurationUnit.SECONDS)
    delay(delayTime)
    // Cancellation during the delay stops here; once this block starts it completes on the main
    // thread.
    withContext(Dispatchers.Main + NonCancellable) {
        onProgramRefreshed(channel.id, programs, savedTime)
    }
    savedItem.lastUpdatedAt = savedTime
}

/**
 * The history row [entryId] (the programme watched before on the channel) is turned on again: it
 * takes the programme as the guide has it now and [turnOnTime] as its last_turn_on_time.
 */
private suspend fun onProgramChanged(entryId: Long, channelId: Long, program: ContentItem, turnOnTime: Long) {
    val dao = TvPlayerDatabase.getInstance().historyDao()
    val row = HistoryProgram(entryId, channelId, program.startEpochSeconds, program.stopEpochSeconds, program.title, program.desc, turnOnTime)
    val update: suspend (Any?) -> Unit = { connection -> SwitchingUpdateAdapter(8).execute(connection as SQLiteConnection, listOf(row)) }
    QueryRunner.performSuspending<Any?>(update as Function2<*, *, *>, dao.database, false, true)
}

/** The programme watched on the channel goes into the history as a new row, turned on at [turnOnTime]. */
private suspend fun onProgramRefreshed(channelId: Long, program: ContentItem, turnOnTime: Long) {
    val dao = TvPlayerDatabase.getInstance().historyDao()
    val row = HistoryProgram(0L, channelId, program.startEpochSeconds, program.stopEpochSeconds, program.title, program.desc, turnOnTime)
    val insert: suspend (Any?) -> Unit = { connection -> dao.insertAdapter.insert(connection as AppDatabase, row) }
    QueryRunner.performSuspending<Any?>(insert as Function2<*, *, *>, dao.database, false, true)
}
