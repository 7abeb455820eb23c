package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun refreshChannel(
    channel: ChannelForPlayer,
    channelId: Long?,
    savedItem: ChannelViewModel,
) {
    val source = channel.tvgChannelId ?: return
    val list = ProgramRepository.fillTimeSlots(false, source.toLong(), channel.timeOffset, channelId)
    if (list == null) {
        return
    }
    val programs = list.firstOrNull()
    // A non-positive id is treated as no real program, so nothing is reported.
    if (programs == null || programs.id <= 0L) {
        return
    }
    // One timestamp goes to both the callback and lastUpdatedAt, keeping them equal.
    val savedTime = System.currentTimeMillis()
    val seedTime = channel.id
    val ownerId = programs.ownerId
    val dbSource = TvPlayerDatabase.getInstance().dao().source
    val entry = BaseItem.fetch(DaoQuery(seedTime, ownerId, null, 3), dbSource, true, false)
    if (entry != null) {
        val lastUpdatedAt = savedItem.lastUpdatedAt
        if (lastUpdatedAt == null || entry.updatedAt != lastUpdatedAt) {
            // A cancelled caller still finishes the notification, and lastUpdatedAt is then
            // recorded.
            withContext(NonCancellable) {
                onProgramChanged(entry.id, channel.id, programs, savedTime)
            }
            savedItem.lastUpdatedAt = savedTime
        }
        return
    }
    // No stored entry yet: wait the configured number of seconds before updating
    val delayTime = AppSettings.cacheSize().toDuration(DurationUnit.SECONDS)
    delay(delayTime)
    // Cancellation during the delay stops here; once this block starts it completes on the main
    // thread.
    withContext(Dispatchers.Main + NonCancellable) {
        onProgramRefreshed(channel.id, programs, savedTime)
    }
    savedItem.lastUpdatedAt = savedTime
}
