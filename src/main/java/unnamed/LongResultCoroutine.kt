package unnamed

/**
 * Runs [PlaybackLoader.loader] for the recording against the given database and returns its result.
 */
suspend fun PlaybackLoader.longResultCoroutine(db: AppDatabase, r: Recording): Long = loader.loadChannel(db, r)

/**
 * Delegates to runner with the same database and recording.
 */
suspend fun PlaybackLoader.loadPage(db: AppDatabase, r: Recording) {
    runner.run(db, r)
}
