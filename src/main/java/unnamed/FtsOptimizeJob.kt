package unnamed

suspend fun optimizeProgramsFts(db: LoadState) {
    val wrapped = TypedWrapper2(13, db)

    // Optimize the FTS index
    CatchupUtils.executeSql(db, "INSERT INTO tvg_programs_fts(tvg_programs_fts) VALUES('optimize')")

    // Checkpoint the WAL and truncate it
    CatchupUtils.executeSql(wrapped.value as SqlExecutor, "PRAGMA wal_checkpoint(TRUNCATE)")
}

suspend fun optimizeAllFts(db: LoadState) {
    val wrapped = TypedWrapper2(13, db)
    // Each 'optimize' insert merges that table's index segments into one.
    CatchupUtils.executeSql(db, "INSERT INTO channels_fts(channels_fts) VALUES('optimize')")
    CatchupUtils.executeSql(wrapped.value as SqlExecutor, "INSERT INTO movies_fts(movies_fts) VALUES('optimize')")
    CatchupUtils.executeSql(wrapped.value as SqlExecutor, "INSERT INTO series_fts(series_fts) VALUES('optimize')")
    // The checkpoint runs after all three merges, so their WAL pages reach the database file
    // before truncation.
    CatchupUtils.executeSql(wrapped.value as SqlExecutor, "PRAGMA wal_checkpoint(TRUNCATE)")
}
