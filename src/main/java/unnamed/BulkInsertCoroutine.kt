package unnamed

import androidx.room.util.getTotalChangedRows
import ar.zalvilin.core.data.database.TvPlayerDatabase
import unnamed.QueryRunner.Companion.performSuspending

/**
 * Cambia inicio, fin (inicio + duración en minutos), título y descripción de la grabación [id]
 * (una descripción null deja la suya). Devuelve la grabación actualizada, o null si no existe.
 */
fun updateScheduleCoroutine(
    id: Long,
    startTime: Long,
    durationMinutes: Int,
    title: String,
    description: String?
): suspend WorkScope.() -> Recording? = {
    val dao = TvPlayerDatabase.getDatabase().recordingDao()
    val entry = QueryRunner.perform<Recording?>(RecordingLookup(id, dao, null, 1), dao.owner, true, false)
    if (entry != null) {
        val endTime = startTime + durationMinutes * 60
        val updated = Recording(
            entry.id, entry.parentId, startTime, endTime, entry.filePath, entry.channelId, entry.originalChannelName,
            startTime, endTime, title, description ?: entry.programDesc, entry.customRecordingName, entry.repeatRules,
            entry.lastPlayedPositionMs, entry.status, entry.audioTrackSelection, entry.videoTrackSelection,
            entry.closedCaptionsSelection, entry.displayMode, entry.audioOffset
        )
        val update: suspend (Any?) -> Unit = { connection -> dao.loadPage(connection as AppDatabase, updated) }
        performSuspending<Any?>(update as Function2<*, *, *>, dao.owner, false, true)
        updated
    } else {
        null
    }
}

/**
 * Ejecuta [sql] enlazando los ids desde el índice 1, luego [startTime] y el valor 1000.
 */
fun bulkInsertCoroutine(
    sql: String,
    ids: List<Long>,
    idCount: Int,
    startTime: Long
): suspend (AppDatabase) -> Int = { connection ->
    val statement = connection.prepare(sql)
    val changes = try {
        // Parameters are 1-based, and the ids fill 1..idCount, so ids should have exactly idCount
        // elements.
        var index = 1
        for (id in ids) {
            statement.bindLong(id, index)
            index++
        }
        statement.bindLong(startTime, idCount + 1)
        statement.bindLong(1000L, idCount + 2)
        statement.step()
        getTotalChangedRows(connection)
    } catch (e: Throwable) {
        // Closes on failure before rethrowing. On success it is closed after the change count is
        // read.
        statement.close()
        throw e
    }
    statement.close()
    changes
}
