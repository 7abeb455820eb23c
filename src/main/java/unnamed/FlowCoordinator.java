package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FlowCoordinator {
    public final SwitchingUpdateAdapter firstQueue;
    public final SwitchingUpdateAdapter secondQueue;
    public final TableInsertionAdapter listener;
    public final SwitchingUpdateAdapter thirdQueue;
    public final RoomDatabase scope;

    /** The database ({@link #scope}) under the name FetchBlock's position update reads it by. */
    public final RoomDatabase getDatabase() {
        return scope;
    }

    public FlowCoordinator(RoomDatabase cacheOwner) {
        this.scope = cacheOwner;
        this.listener = new TableInsertionAdapter(10, this);
        this.firstQueue = new SwitchingUpdateAdapter(11);
        this.secondQueue = new SwitchingUpdateAdapter(12);
        this.thirdQueue = new SwitchingUpdateAdapter(13);
    }

    public final Object process(ArrayList items, ContinuationBase continuationBase) {
        Object execute = QueryRunner.run(continuationBase, (Function2<Object, Object, Object>) (db, completion) -> ChannelSyncCoroutineKt.ChannelSyncCoroutine((AppDatabase) db, this, items, 0, (Continuation) completion), this.scope, false, true);
        // Passes the suspension marker back unchanged so the caller suspends too. A completed run
        // reports Unit, and its actual result is dropped.
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : UnitValue.INSTANCE;
    }

    // The members below are the ones a playlist sync (PlaylistSync) writes the movies with; each
    // runs on a connection of scope and waits for it.

    /** The playlist's stored movies (the deleted ones too), in the form the sync compares them in. */
    @SuppressWarnings("unchecked")
    public List<Movie> getStoredMovies(long playlistId) {
        return (List<Movie>) QueryRunner.run(scope, true, false, (Function2<Object, Object, Object>) (db, c) -> {
            List<Movie> rows = new ArrayList<>();
            try (SqlStatement s = ((AppDatabase) db).prepare("SELECT id, category_id, xc_id, stalker_json, name, url, image,"
                    + " rating, added_time, drm_scheme, drm_license_url, position_in_category, deleted_time"
                    + " FROM movies WHERE playlist_id == ?")) {
                s.bindLong(playlistId, 1);
                while (s.step()) {
                    rows.add(new Movie(s.getLong(0), s.isNull(1) ? null : s.getLong(1), s.isNull(2) ? null : s.getInt(2),
                            s.isNull(3) ? null : s.getString(3), s.getString(4), s.isNull(5) ? null : s.getString(5),
                            s.isNull(6) ? null : s.getString(6), s.isNull(7) ? null : (float) s.getDouble(7),
                            s.isNull(8) ? null : s.getLong(8), s.isNull(9) ? null : s.getString(9),
                            s.isNull(10) ? null : s.getString(10), s.isNull(11) ? null : s.getInt(11),
                            s.isNull(12) ? null : s.getLong(12)));
                }
            }
            return rows;
        });
    }

    public void insertAll(List<MovieEntity> movies) {
        write((db, c) -> {
            listener.insert((AppDatabase) db, movies);
            return null;
        });
    }

    /** Rewrites the synced columns of the movies, each keyed by its id. */
    public void updateAll(List<Movie> movies) {
        write((db, c) -> firstQueue.execute((AppDatabase) db, movies));
    }

    public void updatePositions(List<MoviePosition> positions) {
        write((db, c) -> secondQueue.execute((AppDatabase) db, positions));
    }

    /** Marks the movies that the playlist no longer holds with the time the sync missed them. */
    public void setMissingSince(List<MovieDeletion> marks) {
        write((db, c) -> thirdQueue.execute((AppDatabase) db, marks));
    }

    /** Deletes the playlist's movies that have been missing from it since before the given time. */
    public void deleteMissingBefore(long playlistId, long before) {
        execute("DELETE FROM movies WHERE playlist_id == ? AND deleted_time < ?", playlistId, before);
    }

    /** Deletes the movies of the given ids. */
    public void deleteByIds(List<Long> ids) {
        long[] args = new long[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = ids.get(i);
        }
        execute("DELETE FROM movies WHERE id IN (" + String.join(",", java.util.Collections.nCopies(args.length, "?")) + ")", args);
    }

    /** Runs one statement that changes rows, with the values bound in order. */
    private void execute(String sql, long... args) {
        write((db, c) -> {
            try (SqlStatement statement = ((AppDatabase) db).prepare(sql)) {
                for (int i = 0; i < args.length; i++) {
                    statement.bindLong(args[i], i + 1);
                }
                statement.step();
            }
            return null;
        });
    }

    /** Runs block on a writer connection, in a transaction, and gives its result. */
    private Object write(Function2<Object, Object, Object> block) {
        return QueryRunner.run(scope, false, true, block);
    }
}
