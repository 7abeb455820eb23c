package unnamed

class FavoriteStateUpdater(
    private val key: String,
    private val eventBus: EventSubscriberViewModel,
    private val mode: Int
) {
    suspend fun run() {
        // Mode 0 reads the state; any other mode writes it.
        if (mode == 0) {
            val isFavorite = EncoderContext.readState(key)
            eventBus.eventBus.postEvent(FavoriteChanged(isFavorite))
        } else {
            val written = EncoderContext.writeState(key)
            eventBus.eventBus.postEvent(BackupExtractedEvent(written))
        }
    }
}
