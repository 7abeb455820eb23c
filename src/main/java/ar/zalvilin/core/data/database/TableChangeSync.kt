package ar.zalvilin.core.data.database

import androidx.sqlite.SQLiteConnection
import unnamed.AppDatabase
import unnamed.AppDatabaseConnection

/**
 * Sets up Room's change tracking (the temporary tables and triggers that tell observers which
 * tables changed) on a connection the database has just opened.
 */
class TableChangeSync(private val initTracker: (SQLiteConnection) -> Unit) {
    suspend fun syncTables(db: AppDatabase) {
        initTracker(AppDatabaseConnection.unwrap(db))
    }
}
