package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.coroutineScope

/**
 * The favourites writes of channelListLoop (the favourites list rework, DatabaseTask body 0). No
 * file holds them; reading from the loop's calls: a channel row becomes a favourite at its place
 * in the list (is_favorite set, its manual position in the favourites list of all playlists), a
 * group row becomes an options row of that group at its place (manual_position).
 */
class FavoritesDao(private val database: TvPlayerDatabase) {

    /** Marks [channelId] a favourite at position [it] of the favourites list. */
    suspend fun favoriteChannel(it: Int, channelId: Long) {
        val dao = database.channelDao()
        QueryRunner.performSuspending<Any?>({ db: AppDatabase, _: Any? ->
            val statement = db.prepare("UPDATE channels SET is_favorite = 1 WHERE id == ?")
            try {
                statement.bindLong(1, channelId)
                statement.step()
            } finally {
                statement.close()
            }
        }, dao.database, false, true)
        val place = ManualPositionWrite(ChannelGroupData(ChannelGroupType.FAVORITES, 0L, 0L), channelId, it.toLong(), null)
        coroutineScope { place() }
    }

    /** Stores [options] (a list that already has its options keeps them). */
    suspend fun insert(options: ChannelGroupOptions) {
        val dao = database.channelGroupOptionsDao()
        QueryRunner.performSuspending<Any?>({ db: AppDatabase, _: Any? ->
            TableInsertionAdapter(3).insert(db, listOf(options))
        }, dao.roomDatabase, false, true)
    }
}

/** The favourites writes of [this] database. */
fun TvPlayerDatabase.favoritesDao(): FavoritesDao = FavoritesDao(this)

/**
 * The options row channelListLoop inserts for a group row: the list kind and id of the parent
 * ([parentGroupType], [parentGroupId]), the group's place in it ([orderIndex], its manual
 * position) and its sortings (channels sorting and the previous one).
 */
@Suppress("FunctionName")
fun Channel3(
    parentGroupType: ChannelGroupType,
    parentGroupId: Long,
    orderIndex: Int,
    childsOrdering: ChannelsSorting,
    channelsOrdering: ChannelsSorting,
    groupId: Long?,
): ChannelGroupOptions = ChannelGroupOptions(0L, parentGroupType, parentGroupId, groupId, null, channelsOrdering,
    childsOrdering, true, null, false, null, orderIndex, null)
