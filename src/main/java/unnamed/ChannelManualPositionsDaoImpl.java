package unnamed;

import androidx.room.RoomDatabase;

/**
 * The queries of channel_manual_positions (the positions users give channels by hand in a channel
 * list) in TvPlayerDatabase: the blocks that take this DAO run on a connection of database.
 */
public final class ChannelManualPositionsDaoImpl {
    public final RoomDatabase database;

    public ChannelManualPositionsDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
