package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The general settings screen's backup job (GeneralSettingsFragment launches it on the IO
 * dispatcher): mode 0 backs the app's data up into the folder [key] and posts FavoriteChanged,
 * mode 1 restores the backup at [key] and posts BackupExtractedEvent; both carry the success.
 */
class FavoriteStateUpdater(
    private val key: String,
    private val eventBus: EventSubscriberViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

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
