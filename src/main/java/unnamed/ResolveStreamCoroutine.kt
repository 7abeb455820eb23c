/*
 * Syncs one content type of a playlist, chosen by label: 0 for live, 1 for VOD, anything else for
 * series. Each branch first reads version values through SourceProperties and saves a copy of the
 * playlist carrying them through PlaylistStore. It then runs the matching sync with the playlist's
 * enabled flag and the index's include and exclude lists.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResolveStreamCoroutine(
    val id: Playlist,
    val playlist: CacheKey3,
    val timestamp: Long,
    val index: SyncFilter?,
    val label: Int,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        when (label) {
            0 -> {
                val liveVersion = SourceProperties.liveVersion(playlist)
                val sourceFormat = SourceProperties.sourceFormat(playlist)
                val formatVersion = SourceProperties.formatVersion(playlist)
                // endpoint becomes null when the source is not a ServerSource.
                val endpoint = (playlist as? ServerSource)?.endpoint

                // Store the source's current state on the playlist before syncing
                val updated = id.copy(
                    liveVersion = liveVersion,
                    sourceFormat = sourceFormat,
                    formatVersion = formatVersion,
                    endpoint = endpoint,
                )
                PlaylistStore.update(id, updated)

                val loader = LiveSync(playlist, timestamp)
                // Only the live branch returns the sync result; a null index sends null include
                // and exclude filters.
                return loader.sync(id.liveEnabled, index?.liveInclude, index?.liveExclude)
            }

            1 -> {
                val vodVersion = SourceProperties.vodVersion(playlist)

                val updated = id.copy(vodVersion = vodVersion)
                PlaylistStore.update(id, updated)

                val loader = VodSync(playlist, timestamp)
                loader.sync(id.vodEnabled, index?.vodInclude, index?.vodExclude)
                // The VOD and series branches return Unit whatever their sync yields.
                return Unit
            }

            else -> {
                val seriesVersion = SourceProperties.seriesVersion(playlist)

                val updated = id.copy(seriesVersion = seriesVersion)
                PlaylistStore.update(id, updated)

                val loader = SeriesSync(playlist, timestamp)
                loader.sync(id.seriesEnabled, index?.seriesInclude, index?.seriesExclude)
                return Unit
            }
        }
    }
}
