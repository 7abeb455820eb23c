package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CacheStateHolder {
    public final RoomDatabase database;
    public final TableInsertionAdapter queryCache;
    public final SwitchingUpdateAdapter keyCache;
    public final SwitchingUpdateAdapter valueCache;

    public CacheStateHolder(RoomDatabase cacheOwner) {
        this.database = cacheOwner;
        this.queryCache = new TableInsertionAdapter(9);
        this.keyCache = new SwitchingUpdateAdapter(9);
        this.valueCache = new SwitchingUpdateAdapter(10);
    }

    public final Object executeBlock(long j, boolean z, ContinuationBase continuationBase) {
        // Runs a DaoSuspendLambda built from j and z against database through QueryRunner.execute,
        // as a suspending call.
        return QueryRunner.execute(continuationBase, new DaoSuspendLambda(j, z, null, 17), this.database, true, false);
    }

    // The members below are the ones a playlist sync (PlaylistSync) writes the movie categories
    // with; each runs on a connection of database and waits for it.

    /** The playlist's movie categories; the ones marked deleted only when includeDeleted is set. */
    @SuppressWarnings("unchecked")
    public List<MovieCategory> getCategories(long playlistId, boolean includeDeleted) {
        return (List<MovieCategory>) QueryRunner.run(database, true, false, new DaoSuspendLambda(playlistId, includeDeleted, null, 17));
    }

    public void insertAll(List<MovieCategory> categories) {
        write((db, c) -> {
            queryCache.insert((AppDatabase) db, categories);
            return null;
        });
    }

    /** Rewrites the categories, each keyed by its id. */
    public void updateAll(List<MovieCategory> categories) {
        write((db, c) -> keyCache.execute((AppDatabase) db, categories));
    }

    /** Marks the categories that the playlist no longer holds with the time the sync missed them. */
    public void setMissingSince(List<MovieCategoryDeletion> marks) {
        write((db, c) -> valueCache.execute((AppDatabase) db, marks));
    }

    /** Deletes the playlist's categories that have been missing from it since before the given time. */
    public void deleteMissingBefore(long playlistId, long before) {
        write((db, c) -> {
            try (SqlStatement statement = ((AppDatabase) db).prepare("DELETE FROM movie_categories WHERE playlist_id == ? AND deleted_time < ?")) {
                statement.bindLong(playlistId, 1);
                statement.bindLong(before, 2);
                statement.step();
            }
            return null;
        });
    }

    /** Runs block on a writer connection, in a transaction, and gives its result. */
    private Object write(Function2<Object, Object, Object> block) {
        return QueryRunner.run(database, false, true, block);
    }
}
