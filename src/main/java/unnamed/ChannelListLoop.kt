/*
 * Writes a group's rows to the favorites data in list order, giving each row its list position.
 * Channel rows go to favoriteChannel, group rows become nested group entries under groupId, and
 * rows with neither id are skipped.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

suspend fun channelListLoop(
    groupItems: List<ChannelGroupRow2>,
    groupId: Long,
) {
    // Every row advances the position, skipped ones too, so a skipped row leaves a gap: rows
    // channel, empty, group get 0 and 2.
    var iIndex = 0
    groupItems.forEach { groupRow ->
        val channelId = groupRow.channelId
        if (channelId != null) {
            TvPlayerDatabase
                .appDatabase()
                .favoritesDao()
                .favoriteChannel(
                    it = iIndex,
                    channelId = channelId,
                )
        } else if (groupRow.groupId != null) {
            // A row groupId of 0 is stored as a null groupId.
            TvPlayerDatabase.appDatabase().favoritesDao().insert(
                Channel3(
                    parentGroupType = ChannelGroupType.GROUP,
                    parentGroupId = groupId,
                    orderIndex = iIndex,
                    childsOrdering = ChannelsSorting.DEFAULT,
                    channelsOrdering = ChannelsSorting.DEFAULT,
                    groupId = if (groupRow.groupId == 0L) null else groupRow.groupId,
                ),
            )
        }
        iIndex += 1
    }
}
