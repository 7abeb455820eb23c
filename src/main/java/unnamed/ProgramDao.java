package unnamed;

import androidx.room.RoomDatabase;

/**
 * The playlist queries of TvPlayerDatabase (a playlist's rows, its guide source assignments, its
 * catchup and logo settings): the blocks that take this DAO (PlaylistLoader, DatabaseUpdateLambda,
 * PlaylistDataQuery and the like) run on a connection of database, and the flows watch its tables.
 */
public final class ProgramDao {
    public final RoomDatabase database;

    public ProgramDao(RoomDatabase database) {
        this.database = database;
    }
}
