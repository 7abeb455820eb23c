/*
 * Runs the full-text index 'optimize' command on FTS tables through execSql, then a TRUNCATE WAL
 * checkpoint, with one entry point for programs and one for channels, movies and series.
 */
package unnamed

suspend fun optimizeProgramsFts(db: AppDatabase) {
    // Optimize the FTS index
    execSql(db, "INSERT INTO tvg_programs_fts(tvg_programs_fts) VALUES('optimize')")

    // Checkpoint the WAL and truncate it
    execSql(db, "PRAGMA wal_checkpoint(TRUNCATE)")
}

suspend fun optimizeAllFts(db: AppDatabase) {
    execSql(db, "INSERT INTO channels_fts(channels_fts) VALUES('optimize')")
    execSql(db, "INSERT INTO movies_fts(movies_fts) VALUES('optimize')")
    execSql(db, "INSERT INTO series_fts(series_fts) VALUES('optimize')")
    // The checkpoint follows all three optimizes, so the pages they rewrite reach the main file
    // before the WAL is truncated.
    execSql(db, "PRAGMA wal_checkpoint(TRUNCATE)")
}
