package unnamed

import ar.zalvilin.core.data.network.stalker.Stalker

/**
 * Shared helper for the TV guide database and the playlists' stored parameters. The parts whose
 * classes aren't in the tree yet (the guide database's builder, FTS and index maintenance, the
 * scheduler priority configuration and the measurement flag lookups selected by [id]) wait in
 * TvgDatabaseProvider.2.kt.
 */
class TvgDatabaseProvider(@JvmField val id: Int) {
    /** Shared instances and static helpers. */
    companion object {
        @JvmField
        var instance: TvgDatabaseProvider? = null

        /** Parses Stalker parameters from their stored JSON form (an optional "s:" prefix is skipped). */
        @JvmStatic
        fun parseStalkerParams(json: String): Stalker.Params? {
            return try {
                // If "s:" is absent, the whole string is kept. For example, "s:{...}" becomes
                // "{...}". Only the first "s:" is stripped.
                val b64 = json.substringAfter("s:", json)
                TelemetryUpdateInstall.moshi()
                    .adapter(Stalker.Params::class.java)
                    .fromJson(b64)?.copy(last_itv_id = 0L)
            } catch (e: Exception) {
                null
            }
        }
    }
}
