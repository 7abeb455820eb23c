package unnamed

/**
 * Inserts the recording through [PlaybackLoader.indexedTask] and returns its new row id.
 */
suspend fun PlaybackLoader.longResultCoroutine(db: AppDatabase, r: Recording): Long = indexedTask.insertAndReturnId(db, r)

/**
 * Updates the recording's row through [PlaybackLoader.indexedAction].
 */
suspend fun PlaybackLoader.loadPage(db: AppDatabase, r: Recording) {
    indexedAction.handle(db, r)
}
