package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.jvm.functions.Function2;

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

    /** Inserts the options; a list that already has its options keeps them. */
    public void insertAll(List<ChannelGroupOptions> options) {
        QueryRunner.run(roomDatabase, false, true,
                (Function2<Object, Object, Object>) (db, c) -> {
                    new TableInsertionAdapter(3).insert((AppDatabase) db, options);
                    return null;
                });
    }
}
