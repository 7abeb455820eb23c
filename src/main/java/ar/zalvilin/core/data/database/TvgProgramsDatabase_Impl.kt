/*
 * Gives Room the guide database's open delegate, plus change tracking and clearing over its two
 * tables: tvg_programs and its full-text index.
 */
package ar.zalvilin.core.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import unnamed.DatabaseSchemaDelegate

/**
 * TvgProgramsDatabase as Room generates it: the schema steps come from DatabaseSchemaDelegate
 * (kind 1).
 */
class TvgProgramsDatabase_Impl : TvgProgramsDatabase() {
    @JvmField
    val changeTracker: TableChangeSync = TableChangeSync { internalInitInvalidationTracker(it) }

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaDelegate(this).toRoomDelegate()

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, hashMapOf("tvg_programs_fts" to "tvg_programs"), hashMapOf(),
            "tvg_programs", "tvg_programs_fts")

    override fun clearAllTables() {
        // false asks for no foreign-key deferral, and both tables are emptied.
        performClear(false, "tvg_programs", "tvg_programs_fts")
    }
}
