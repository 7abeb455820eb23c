@file:JvmName("AppDatabaseSql")

package unnamed

/** Runs one statement of a migration step that returns no rows. */
fun execSql(db: AppDatabase, sql: String) {
    db.execSql(sql)
}

/** Prepares a query; its rows are read with moveToNext, and the statement is closed after use. */
fun AppDatabase.query(sql: String): SqlStatement = prepare(sql)
