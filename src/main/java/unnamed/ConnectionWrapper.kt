package unnamed

/**
 * The connection that the guide database's upkeep writes on (TvgProgramsDatabase.instance, a
 * TvgDatabaseProvider: flush, recreateFtsTable and createIndexes): DatabaseMaintenance wraps the
 * connection Room opened with kind 16, a blocking connection.
 */
class ConnectionWrapper(@JvmField val kind: Int, @JvmField val connection: AppDatabase) {

    fun execSQL(sql: String) = connection.execSql(sql)
}
