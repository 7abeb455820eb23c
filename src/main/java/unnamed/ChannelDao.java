package unnamed;

import androidx.room.RoomDatabase;

/**
 * The channel queries of TvPlayerDatabase. The queries themselves are the blocks that take this
 * DAO (ChannelQueryLambda, GroupChannelsLoader, ItemsQuery and the like); they run on a
 * connection of database through QueryRunner, and the flows watch its tables.
 */
public final class ChannelDao {
    public final RoomDatabase database;

    public ChannelDao(RoomDatabase database) {
        this.database = database;
    }
}
