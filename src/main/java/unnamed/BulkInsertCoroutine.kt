package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import unnamed.QueryRunner.Companion.performSuspending

/**
 * Cambia inicio, fin (inicio + duración en minutos), título y descripción de la entrada [id].
 * Devuelve la entrada actualizada, o null si no existe.
 */
fun updateScheduleCoroutine(
    id: Long,
    startTime: Long,
    durationMinutes: Int,
    title: String,
    description: String
): suspend WorkScope.() -> ScheduleEntry? = {
    val entry = TvPlayerDatabase.getDatabase().scheduleDao().findById(id)
    if (entry != null) {
        val updated = entry.copy(
            startTime = startTime,
            endTime = startTime + durationMinutes * 60,
            title = title,
            description = description
        )
        val dao = TvPlayerDatabase.getDatabase().scheduleDao()
        performSuspending(dao.database, false, true, ScheduleUpdateTask(dao, updated, null, 1))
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
): suspend (SqlConnection) -> Int = { connection ->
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
        countChanges(connection)
    } catch (e: Throwable) {
        // Closes on failure before rethrowing. On success it is closed after the change count is
        // read.
        statement.close()
        throw e
    }
    statement.close()
    changes
}
