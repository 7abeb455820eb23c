package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import unnamed.QueryRunner.Companion.performSuspending

// Runs one transactional statement per playlist, passing the playlist's index in the list.
suspend fun processPlaylists(arr: ArrayList<Playlist>) {
    // Statements run one at a time, each awaited before the next; a failure stops the loop with
    // earlier ones already applied.
    arr.forEachIndexed { index, playlist ->
        val dao = TvPlayerDatabase.getInstance().channelDao()
        performSuspending(ContentDbCallLambda(index, playlist.playlistId, null, 7), dao.database, false, true)
    }
}

// Runs one transactional statement per id, passing the id's index in the list.
suspend fun loadEntryIds(arr: ArrayList<Long>) {
    arr.forEachIndexed { index, element ->
        val dao = TvPlayerDatabase.getInstance().programDao()
        performSuspending(ContentDbCallLambda(index, element, null, 11), dao.database, false, true)
    }
}
