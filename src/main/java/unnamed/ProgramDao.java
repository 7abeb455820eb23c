package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function2;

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

    /** Turns the playlist on or off (a playlist sync turns it off where the app isn't activated). */
    public void setEnabled(long id, boolean enabled) {
        QueryRunner.run(database, false, true, (Function2<Object, Object, Object>) (db, c) -> {
            try (SqlStatement statement = ((AppDatabase) db).prepare("UPDATE playlists SET is_enabled = ? WHERE id == ?")) {
                statement.bindLong(enabled ? 1L : 0L, 1);
                statement.bindLong(id, 2);
                statement.step();
            }
            return null;
        });
    }
}
