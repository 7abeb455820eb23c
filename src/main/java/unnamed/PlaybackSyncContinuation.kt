package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A time offset picker's save (TimePickerClickListener) on the IO dispatcher: kind 1 the
 * playlist's catch-up time offset in seconds (TimeOffsetPickerFragment, ContentDbCallLambda 10),
 * any other kind the guide time offset in minutes that a MinuteDialog shows: a channel's
 * (ChannelOptionUpdater 1), or a group's options row (ChannelOptionUpdater 3), a new row for a
 * group that has none yet (as LoadChannelCoroutine inserts one).
 */
class PlaybackSyncContinuation(
    private val fragment: BasePreferenceFragment,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val db = TvPlayerDatabase.getInstance()
            if (kind == 1) {
                val args = (fragment as TimeOffsetPickerFragment).filter.value as PlaylistArgs3
                QueryRunner.performSuspending<Any?>(ContentDbCallLambda(offset, args.playlistId, null, 10), db, false, true)
            } else {
                val args = (fragment as MinuteDialog).item
                val itemId = args.itemId
                if (args.requestType == 1) {
                    QueryRunner.performSuspending<Any?>(ChannelOptionUpdater(1, itemId!!, null, offset), db, false, true)
                } else if (itemId != null) {
                    QueryRunner.performSuspending<Any?>(ChannelOptionUpdater(3, itemId, null, offset), db, false, true)
                } else {
                    db.channelGroupOptionsDao().insertAll(listOf(ChannelGroupOptions.create(
                        args.channel, null, ChannelsSorting.DEFAULT, ChannelsSorting.DEFAULT, true, null, false, null, offset,
                    )))
                }
            }
        }
    }
}
