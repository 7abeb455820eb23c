package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs a database block (a suspend lambda taking the coroutine scope) in one transaction of db, as
 * TvGuideUpdateLambda runs its group links: Room's withTransaction around a coroutineScope, so the
 * block's writes commit together or not at all. Returns the block's result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun fetchChannels(db: RoomDatabase, block: kotlin.Function2<*, *, *>): Any? =
    db.withTransaction { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
