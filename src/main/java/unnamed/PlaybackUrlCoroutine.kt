/*
 * Resolves one episode's playback URL by unpacking the packed id, finding the matching season in
 * the fetched series details and passing that season to RemoteClient.resolveUrl; missing details,
 * season or season URL return null.
 */
package unnamed

suspend fun PlaybackUrlCoroutine(request: SeriesForPlayer, packedId: Int): String? {
    val idText = request.stalkerId.toString()
    // The packed id holds the season number above 100000 and the episode index below it.
    val channelId = packedId / 100_000
    // For example, 300005 gives channelId 3 and localId 5.
    val localId = packedId % 100_000
    val details = SeriesRepository.fetchSeriesInfo(request.id, null)
    @Suppress("UNCHECKED_CAST")
    val seasonToEpisodes = details?.seasonToEpisodesMap as Map<SeriesDetailsKey, List<EpisodeDetails>>? ?: return null
    val (key, value) = seasonToEpisodes.entries.firstOrNull {
        it.key.number == channelId
    } ?: return null
    val url = key.url ?: return null
    // Season 0 uses a media path built from the stalker id as its name.
    val name = if (channelId == 0) Strings.concat("/media/", idText, ".mpg") else key.name
    val resolved = RemoteClient.resolveUrl(request.playlistId, request.playlistUrl, request.stalkerType, idText, url, name, key.name, localId, value.size)
    return if (resolved != null) TextUtils2.substringAfter(resolved, ' ', resolved) else resolved
}
