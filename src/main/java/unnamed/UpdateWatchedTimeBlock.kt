package unnamed

import kotlin.coroutines.Continuation

/**
 * The series' watched-time update (SeriesRepository.saveProgress) that PlaybackSuspendLambda
 * variant 5 runs on the io dispatcher after an episode starts.
 */
class UpdateWatchedTimeBlock(
    private val episodeXcId: Int,
    private val seriesId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val time: Long
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        SeriesRepository.saveProgress(episodeXcId, seriesId, time)
        return UnitValue.INSTANCE
    }
}
