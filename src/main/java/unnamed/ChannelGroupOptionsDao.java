package unnamed;

import androidx.room.RoomDatabase;

/**
 * The queries of channel_group_options (the options of each channel list) in TvPlayerDatabase:
 * the blocks that take this DAO run on a connection of roomDatabase, and the flows watch its
 * tables.
 */
public final class ChannelGroupOptionsDao {
    public final RoomDatabase roomDatabase;

    public ChannelGroupOptionsDao(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
    }
}
