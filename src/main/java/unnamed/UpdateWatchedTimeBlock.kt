package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation

/**
 * The series' watched-time update that PlaybackSuspendLambda variant 5 runs on the io dispatcher
 * after an episode starts. Reading: the series keeps the started episode and the time it was
 * turned on (the columns last_episode_xc_id and last_turn_on_time, which the series cleanup reads).
 */
class UpdateWatchedTimeBlock(
    private val episodeXcId: Int,
    private val seriesId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val time: Long
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        TvPlayerDatabase.getDatabase().openHelper.writableDatabase.execSQL(
            "UPDATE series SET last_episode_xc_id = ?, last_turn_on_time = ? WHERE id == ?",
            arrayOf<Any?>(episodeXcId, time, seriesId)
        )
        return UnitValue.INSTANCE
    }
}
