package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

// Runs a read-only lookup for the channel and reports whether it found anything
suspend fun clearCacheForPlayer(request: ChannelForPlayer): Boolean {
    val id = request.id
    val dao = TvPlayerDatabase.getInstance().playbackLoader()
    // Any non-null result counts as found; null means the lookup matched nothing.
    return QueryRunner.execute<Any?>(RecordingLookup(id, dao, null, 0), dao.owner, readOnly = true, false) != null
}

suspend fun toggleCatchup(request: ChannelForPlayer) {
    // The catchup flag is set to the opposite of the request's favorite flag.
    val enabled = !request.isFavorite
    ChannelQueries.updateCatchup(request.id, enabled)
}

suspend fun loadChannelFor(request: ChannelForPlayer) = ChannelQueries.loadChannel(request.id)
