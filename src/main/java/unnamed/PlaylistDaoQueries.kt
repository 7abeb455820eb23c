package unnamed

import kotlin.coroutines.Continuation

/**
 * The playlists as a list of Playlist in their order (position), for PlaylistRepository's flows:
 * kind 2 is watched on playlists alone, kind 0 also on channels (whose changes update a
 * playlist's counts). Each row is read by PlaylistLoader's full-row query on the same connection.
 */
class PlaylistDaoQueries(
    private val dao: ProgramDao,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /** Runs on the connection (an AppDatabase) without suspending; the completion isn't used. */
    override fun invoke(connection: Any?, completion: Any?): Any? {
        val db = connection as AppDatabase
        val ids = ArrayList<Long>()
        val statement = db.compileStatement("SELECT id FROM playlists ORDER BY position")
        try {
            while (statement.moveToNext()) {
                ids.add(statement.getLong(0))
            }
        } finally {
            statement.close()
        }
        // PlaylistLoader mode 0 never suspends, so it runs here without a completion.
        return ids.mapNotNull { PlaylistLoader(it, dao, null, 0).invoke(db, null) as Playlist? }
    }
}
