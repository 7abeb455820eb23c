package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

/**
 * When the recording alarm (ScheduleAlarmCoroutine) next fires: at the start of the first
 * recording still scheduled, without repeat rules, after a time (PlaylistDataQuery 12).
 */
object RecordingSchedule {

    /** That start in epoch seconds, strictly after afterSeconds; null when none is scheduled. */
    suspend fun nextStartSeconds(afterSeconds: Long): Long? =
        QueryRunner.perform(PlaylistDataQuery(afterSeconds, null, 12), TvPlayerDatabase.getInstance(), true, false)
}
