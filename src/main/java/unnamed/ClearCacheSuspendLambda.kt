package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

// Runs a read-only lookup for the channel and reports whether it found anything
suspend fun clearCacheForPlayer(request: ChannelForPlayer): Boolean {
    val id = request.id
    val dao = TvPlayerDatabase.getInstance().playbackLoader()
    // Any non-null result counts as found; null means the lookup matched nothing.
    return QueryRunner.execute<Any?>(RecordingLookup(id, dao, null, 0), dao.owner, readOnly = true, false) != null
}

suspend fun toggleChannelFavorite(request: ChannelForPlayer) {
    // The favorite flag is set to the opposite of the request's.
    val enabled = !request.isFavorite
    ChannelQueries.updateFavorite(request.id, enabled)
}

suspend fun loadChannelFor(request: ChannelForPlayer) = ChannelQueries.loadChannel(request.id)
