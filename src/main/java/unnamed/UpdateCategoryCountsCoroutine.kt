/*
 * Performs one of four database writes, picked by variant: 0 updates a channel's last group
 * columns, 1 and 2 set item_count on movie or series category rows, and any other value inserts a
 * HistoryProgram built from a ContentItem. Each constructor fills only the fields its variant
 * reads and leaves the rest at 0 or null. Variants 0 to 2 bind four longs into a statement
 * prepared on the receiver. The last branch ignores the receiver and passes an insert block to
 * QueryRunner.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

class UpdateCategoryCountsCoroutine : suspend (Any) -> Unit {
    private var count: Int = 0
    private var playlistId: Long = 0
    private var stalkerGenreId: Long = 0
    private var stalkerId: Long = 0
    private var input: Any? = null
    private var variant: Int = 0

    constructor(count: Int, playlistId: Long, stalkerId: Long, stalkerGenreId: Long, variant: Int) {
        this.variant = variant

        this.count = count
        this.playlistId = playlistId
        this.stalkerId = stalkerId
        this.stalkerGenreId = stalkerGenreId
    }

    /**
     * Fixes variant 0, so these values feed the channels UPDATE.
     */
    constructor(playlistId: Long, count: Int, stalkerId: Long, stalkerGenreId: Long) {
        this.variant = 0


        this.playlistId = playlistId
        this.count = count
        this.stalkerId = stalkerId
        this.stalkerGenreId = stalkerGenreId
    }

    /**
     * Fixes variant 3, so count stays 0 and input is the only source of the program's times, title
     * and description.
     */
    constructor(playlistId: Long, stalkerId: Long, input: ContentItem, stalkerGenreId: Long) {
        this.variant = 3


        this.playlistId = playlistId
        this.stalkerId = stalkerId
        this.input = input
        this.stalkerGenreId = stalkerGenreId
    }

    /**
     * Variants 0 to 2 require receiver to be a AppDatabase; the else branch ignores it and writes
     * through the history DAO.
     */
    override suspend fun invoke(receiver: Any) {
        when (variant) {
            0 -> {
                // NULLIF stores NULL instead of 0 in last_group_id, so playlistId 0 gives NULL and
                // playlistId 7 gives 7.
                val stmt = (receiver as AppDatabase).prepareStatement(
                    """
        UPDATE channels
        SET last_group_id = NULLIF(?, 0), last_group_type_id = ?,
            last_group_playlist_id = ?
        WHERE id == ?
        """
                )
                try {
                    // Placeholders are filled in order: playlistId to last_group_id, count to
                    // last_group_type_id, stalkerId to last_group_playlist_id, and stalkerGenreId
                    // as the channel id to match.
                    stmt.bindLong(playlistId, 1)
                    stmt.bindLong(count.toLong(), 2)
                    stmt.bindLong(stalkerId, 3)
                    stmt.bindLong(stalkerGenreId, 4)
                    stmt.moveToNext()
                } finally {
                    // Closing in finally releases the statement even when a bind or the step
                    // throws.
                    stmt.close()
                }
            }
            1 -> {
                val connection = (receiver as AppDatabase).prepareStatement(
                    """
        UPDATE movie_categories
        SET item_count = ?
        WHERE playlist_id == ? AND stalker_id == ? AND stalker_genre_id == ?
        """
                )
                try {
                    // count goes to item_count and the other three keys go to the WHERE clause, so
                    // a row changes only if all three match.
                    connection.bindLong(count.toLong(), 1)
                    connection.bindLong(playlistId, 2)
                    connection.bindLong(stalkerId, 3)
                    connection.bindLong(stalkerGenreId, 4)
                    connection.moveToNext()
                } finally {
                    connection.close()
                }
            }
            2 -> {
                val statement = (receiver as AppDatabase).prepareStatement(
                    """
        UPDATE series_categories
        SET item_count = ?
        WHERE playlist_id == ? AND stalker_id == ? AND stalker_genre_id == ?
        """
                )
                try {
                    statement.bindLong(count.toLong(), 1)
                    statement.bindLong(playlistId, 2)
                    statement.bindLong(stalkerId, 3)
                    statement.bindLong(stalkerGenreId, 4)
                    statement.moveToNext()
                } finally {
                    statement.close()
                }
            }
            else -> {
                // stalkerGenreId is passed last, after the ContentItem's start, stop, title and
                // description.
                val program = HistoryProgram(
                    playlistId,
                    stalkerId,
                    (input as ContentItem).startSeconds,
                    (input as ContentItem).stopSeconds,
                    (input as ContentItem).title,
                    (input as ContentItem).desc,
                    stalkerGenreId
                )
                val dao = TvPlayerDatabase.database().historyDao()
                // The history insert block (SuspendLambdaTask's case 13), run on a writer connection.
                val insert: suspend (Any?) -> Unit = { connection -> dao.insertAdapter.insert(connection as AppDatabase, program) }
                // The insert runs on the history DAO's own database, not on the receiver.
                QueryRunner.performSuspending<Any?>(insert as Function2<*, *, *>, dao.database, false, true)
            }
        }
    }
}
