package unnamed

/**
 * What plays, as the history screen reads it from the settings (playingItemId, playingTileRef):
 * the item and the channel it plays on. The history leaves out its programme on that channel.
 * No file stores these settings yet; the reading is the history's own use of them.
 */
data class TileRef(val itemId: Long, val channelId: Long)
