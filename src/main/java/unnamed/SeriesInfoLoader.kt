package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * SeriesRepository.fetchSeriesInfo's load on a cache miss: the series row (read by id when the
 * caller had none) and its details from the playlist's Xtream Codes server (get_series_info),
 * handed back in [result] and kept in SeriesRepository.paramsCache with the time they were
 * fetched. A Stalker series (no loader of its seasons is in the tree) or a request that fails gets
 * the row's own unloaded details, which are not cached, so the next look asks again.
 */
class SeriesInfoLoader(
    private val series: SeriesForList?,
    private val seriesId: Long,
    private val result: Ref.ObjectRef<SeriesDetails?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = TvPlayerDatabase.instance().seriesDao()
        val row = series ?: QueryRunner.run(PlaylistDataQuery(seriesId, null, 24), dao.owner, true, false) as SeriesForList?
            ?: return
        val xcId = row.xcId
        val player = if (row.stalkerId == null && xcId != null) {
            QueryRunner.run(SeriesQuery(seriesId, dao, null, 1), dao.owner, true, false) as SeriesForPlayer?
        } else null
        val params = player?.let { readParams(it) }
        val info = if (params != null && xcId != null) EncoderContext.loadXtreamSeriesInfo(params, xcId) else null
        val builder = SeriesDetails.EMPTY_SPEC
        val details = if (info != null) builder.executePlaylistSearchQuery(row, info) else builder.executePlaylistSearchQuery(row, null, null)
        if (info != null) {
            SeriesRepository.paramsCache.value.put(seriesId, ArgPair(details, System.currentTimeMillis()))
        }
        result.element = details
    }

    /** The playlist's Xtream Codes parameters, from its URL after "xc:" as buildSeriesUrl reads them. */
    private fun readParams(player: SeriesForPlayer): XtreamCodes.Params? = try {
        TelemetryUpdateInstall.moshi().adapter(XtreamCodes.Params::class.java)
            .fromJson(player.playlistUrl.substringAfter("xc:"))?.copy(playlistId = player.playlistId)
    } catch (e: Exception) {
        null
    }
}
