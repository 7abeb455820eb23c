package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// The calls of the flatMapLatest transforms in RecordingLookupLambda.kt, under the names they use.

/** The library's emitAll: every value of flow goes to collector, until flow ends. */
@Suppress("UNCHECKED_CAST")
suspend fun emitTo(collector: FlowCollector<Any?>, flow: Flow<*>?) = collector.emitAll(flow as Flow<Any?>)

/**
 * query's result when collected and again after every change to one of tables (Room's
 * invalidation tracker); query makes its own read, as the DAO calls do.
 */
fun observeTables(db: RoomDatabase, tables: Array<String>, query: suspend () -> Any?): Flow<Any?> =
    db.invalidationTracker.createFlow(*tables).map { query() }

/** The one-off recording of the channel that is in progress now (RecordingLookup 0); null when none. */
suspend fun PlaybackLoader.loadChannelRecordings(channelId: Long): Recording? =
    QueryRunner.performSuspending(RecordingLookup(channelId, this, null, 0), owner, true, false)
