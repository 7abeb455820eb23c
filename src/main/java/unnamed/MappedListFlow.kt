package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A table's rows as lists per channel id, the maps the context menu looks rows up in by channel
 * and start time. kind tells the rows apart: 9 reminders, 10 recordings, 11 my programs.
 */
class MappedListFlow(flow: Flow<Any?>, kind: Int) : Flow<Map<Any?, List<Any?>>> by flow.map({ rows ->
    (rows as List<*>).groupBy { row ->
        when (kind) {
            9 -> (row as ReminderEntity).channelId
            10 -> (row as TvGuideRecording).channelId
            11 -> (row as ProgramEntry).channelId
            else -> throw IllegalArgumentException("No rows of kind $kind")
        }
    }
})
