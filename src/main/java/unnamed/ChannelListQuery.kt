/*
 * Reads recently played channels from the database for the player and maps each row into a
 * ChannelForPlayer. It also resolves a pending operation into the player fragment's content id.
 * query builds one SQL statement joining channels with their playlist, EPG binding, EPG source and
 * group options. It binds three constructor values as parameters and reads the cursor in row
 * order. loadForPlayer waits for the pending operation matching excludedId, loads its content id
 * on the IO dispatcher and then drives the fragment.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * excludedId is both the channel left out of the query and the id loadForPlayer waits for;
 * includeHiddenGroups both admits hidden groups in the query and, in loadForPlayer, schedules the
 * controls to hide.
 */
class ChannelListQuery(
    private val excludedId: Long,
    private val includeHiddenGroups: Boolean,
    private val limit: Int,
    private val owner: ChannelDao
) {
    /**
     * Returns at most limit channels, newest last_turn_on_time first; only channels turned on at
     * least once (time above 0) qualify.
     */
    suspend fun query(db: AppDatabase): List<ChannelForPlayer> {
        // The group options row is found from last_group_id, or, when that is 0 or null, from one
        // channel_group_links row for the channel; with no options row, IFNULL treats the group as
        // visible.
        val cursor = db.prepare(
            """
        SELECT c.id, c.xc_id, c.stalker_id, c.playlist_id, p.url playlist_url, p.name playlist_name, p.user_agent playlist_user_agent,
        p.tvg_shift playlist_tvg_shift, p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours,
        p.user_catchup_type playlist_user_catchup_type, p.user_catchup_hours playlist_user_catchup_hours,
        p.catchup_source playlist_catchup_source, p.user_catchup_time_offset playlist_catchup_time_offset,
        p.server_timezone playlist_server_timezone, c.server_timezone, c.name, c.custom_name, c.url, c.logo,
        length(c.logo) logo_from_playlist_length, length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id,
        s.time_offset tvg_source_time_offset, c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset,
        c.drm_scheme, c.drm_license_url, c.catchup_type, c.catchup_hours, c.catchup_source, c.is_favorite, c.is_blocked,
        o.is_blocked is_group_blocked, c.last_group_id, c.last_group_type_id, c.last_group_playlist_id, p.logos_priority,
        c.audio_track_selection, c.video_track_selection, c.closed_captions_selection, c.display_mode, c.audio_offset,
        c.audio_decoder_priority, c.video_decoder_priority, c.use_external_player
        FROM channels c
        INNER JOIN playlists p ON c.playlist_id == p.id
        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id
        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id
        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id
        LEFT OUTER JOIN channel_group_options o ON o.group_id == (
            COALESCE(
                NULLIF(c.last_group_id, 0),
                (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)
            )
        )
        WHERE p.is_enabled == 1
            AND c.deleted_time IS NULL
            AND c.id != ?
            AND c.is_visible == 1
            AND (IFNULL(o.is_visible, 1) == 1 OR ? == 1)
            AND c.last_turn_on_time > 0
        ORDER BY c.last_turn_on_time DESC
        LIMIT ?
        """
        )

        try {
            // Bind arguments are passed as (value, index)
            cursor.bindLong(excludedId, 1)
            // Bound as 1, the clause '? == 1' is true, so a channel whose group has is_visible 0
            // still passes; bound as 0, that channel is dropped.
            cursor.bindLong(if (includeHiddenGroups) 1L else 0L, 2)
            // For example, limit 10 yields at most 10 channels however many were watched.
            cursor.bindLong(limit.toLong(), 3)

            val results = ArrayList<ChannelForPlayer>()
            // step advances one row per call and returns false after the last, so results keep the
            // ORDER BY sequence.
            while (cursor.step()) {
                // Arguments follow the SELECT column order by index, so adding or moving a query
                // column means shifting every later index here. Columns from the outer joins, such
                // as is_group_blocked at 34, can be null even for a valid channel. Logos priority
                // and display mode must convert to a value, or IllegalStateException aborts the
                // whole query. Integer flags become true for any nonzero value.
                results.add(
                    ChannelForPlayer(
                        cursor.getLong(0),
                        if (cursor.isNull(1)) null else cursor.getLong(1).toInt(),
                        if (cursor.isNull(2)) null else cursor.getLong(2),
                        cursor.getLong(3),
                        cursor.getText(4),
                        cursor.getText(5),
                        if (cursor.isNull(6)) null else cursor.getText(6),
                        cursor.getLong(7).toInt(),
                        Converters.toCatchupType(if (cursor.isNull(8)) null else cursor.getLong(8).toInt()),
                        if (cursor.isNull(9)) null else cursor.getLong(9).toInt(),
                        Converters.toCatchupType(if (cursor.isNull(10)) null else cursor.getLong(10).toInt()),
                        if (cursor.isNull(11)) null else cursor.getLong(11).toInt(),
                        if (cursor.isNull(12)) null else cursor.getText(12),
                        if (cursor.isNull(13)) null else cursor.getLong(13).toInt(),
                        if (cursor.isNull(14)) null else cursor.getText(14),
                        if (cursor.isNull(15)) null else cursor.getText(15),
                        cursor.getText(16),
                        if (cursor.isNull(17)) null else cursor.getText(17),
                        cursor.getText(18),
                        cursor.getText(19),
                        if (cursor.isNull(20)) null else cursor.getLong(20).toInt(),
                        if (cursor.isNull(21)) null else cursor.getLong(21).toInt(),
                        cursor.getLong(22).toInt(),
                        if (cursor.isNull(23)) null else cursor.getLong(23),
                        if (cursor.isNull(24)) null else cursor.getLong(24).toInt(),
                        if (cursor.isNull(25)) null else cursor.getLong(25).toInt(),
                        if (cursor.isNull(26)) null else cursor.getLong(26).toInt(),
                        cursor.getText(27),
                        cursor.getText(28),
                        Converters.toCatchupType(if (cursor.isNull(29)) null else cursor.getLong(29).toInt()),
                        if (cursor.isNull(30)) null else cursor.getLong(30).toInt(),
                        if (cursor.isNull(31)) null else cursor.getText(31),
                        cursor.getLong(32).toInt() != 0,
                        cursor.getLong(33).toInt() != 0,
                        if (cursor.isNull(34)) null else cursor.getLong(34).toInt() != 0,
                        if (cursor.isNull(35)) null else cursor.getLong(35),
                        cursor.getLong(36).toInt(),
                        cursor.getLong(37),
                        Converters.toLogosPriority(if (cursor.isNull(38)) null else cursor.getLong(38).toInt())
                            ?: throw IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL."),
                        Converters.toTrackSelection(if (cursor.isNull(39)) null else cursor.getText(39)),
                        Converters.toTrackSelection(if (cursor.isNull(40)) null else cursor.getText(40)),
                        Converters.toTrackSelection(if (cursor.isNull(41)) null else cursor.getText(41)),
                        Converters.toDisplayMode(if (cursor.isNull(42)) null else cursor.getLong(42).toInt())
                            ?: throw IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL."),
                        if (cursor.isNull(43)) null else cursor.getLong(43).toInt(),
                        if (cursor.isNull(44)) null else cursor.getLong(44).toInt(),
                        if (cursor.isNull(45)) null else cursor.getLong(45).toInt(),
                        if (cursor.isNull(46)) null else cursor.getLong(46).toInt() != 0
                    )
                )
            }
            return results
        } finally {
            // Runs on success and on any exception, including the mapping's IllegalStateException,
            // so the prepared statement is always closed.
            cursor.close()
        }
    }

    suspend fun loadForPlayer(frag: PlayerFragment) {
        // Suspends until the flow built from the fragment's pending operations yields one whose id
        // equals excludedId.
        val pending = firstMatching(
            PendingOperationsFlow(frag.getIoContext().pendingOperations, 3)
        ) { it.id == excludedId }
        // After loadContentId finishes on the IO dispatcher, the coroutine resumes on the caller's
        // context before contentId is written.
        val newId = withContext(Dispatchers.IO) { pending.loadContentId() }
        frag.contentId = newId
        if (includeHiddenGroups) {
            frag.scheduleControlsHide()
        }
        // Runs after contentId is assigned, whether or not the controls hide was scheduled.
        frag.handleTapEvent(RestartOptions(false, false, true, false, false, false, false))
    }
}
