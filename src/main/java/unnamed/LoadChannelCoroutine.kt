/*
 * Writes the toEnable value into a channel group's stored options as a coroutine body. When
 * playlistId is null it builds a new ChannelGroupOptions with default sortings and inserts it;
 * otherwise a DaoSuspendLambda for that id is run through QueryRunner. label picks which of two
 * variants of these writes is used, and each call makes exactly one write.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope

class LoadChannelCoroutine(
    val playlistId: Long?,
    val toEnable: Boolean,
    val playlist: ChannelGroupData,
    val label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Label 0 and any other value differ only in where toEnable goes: label 0 passes it as
        // create's seventh argument with null sixth and gives DaoSuspendLambda 15, while other
        // labels pass it sixth with false seventh and give 14.
        when (label) {
            0 -> {
                // The branch is chosen by playlistId; the playlist object is used only to build a
                // new row.
                if (playlistId == null) {
                    // No stored options yet: insert a fresh row for this group
                    val inserted = ChannelGroupOptions.create(
                        playlist,
                        null,
                        ChannelsSorting.DEFAULT,
                        ChannelsSorting.DEFAULT,
                        true,
                        null,
                        toEnable,
                        null,
                        null,
                    )

                    val tvGuideOptionsDao = TvPlayerDatabase.database().channelGroupOptionsDao()
                    tvGuideOptionsDao.insertAll(listOf(inserted))
                } else {
                    // Existing row: update it inside a write transaction
                    val tvGuideOptionsDao = TvPlayerDatabase.database().channelGroupOptionsDao()
                    QueryRunner.performSuspending(
                        DaoSuspendLambda(toEnable, playlistId, null, 15),
                        tvGuideOptionsDao.roomDatabase,
                        false,
                        true,
                    )
                }

                return
            }

            else -> {
                // The branch order is reversed here, but the null test picks the same paths as
                // label 0.
                if (playlistId != null) {
                    // Existing row: update it inside a write transaction
                    val tvGuideOptionsDao = TvPlayerDatabase.database().channelGroupOptionsDao()
                    QueryRunner.performSuspending(
                        DaoSuspendLambda(toEnable, playlistId, null, 14),
                        tvGuideOptionsDao.roomDatabase,
                        false,
                        true,
                    )
                } else {
                    // No stored options yet: insert a fresh row for this group
                    val playlist = ChannelGroupOptions.create(
                        playlist,
                        null,
                        ChannelsSorting.DEFAULT,
                        ChannelsSorting.DEFAULT,
                        true,
                        toEnable,
                        false,
                        null,
                        null,
                    )

                    val offerForTvGuide = TvPlayerDatabase.database().channelGroupOptionsDao()
                    offerForTvGuide.insertAll(listOf(playlist))
                }

                return
            }
        }
    }
}
