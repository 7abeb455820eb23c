package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;

/**
 * The queries of series_categories (the categories of each playlist's series) in
 * TvPlayerDatabase: the blocks that take this DAO run on a connection of database, and the flows
 * watch its tables.
 */
public final class SeriesCategoryDao {
    public final RoomDatabase database;
    public final TableInsertionAdapter insertAdapter;
    public final SwitchingUpdateAdapter updateAdapter;
    /** Marks categories deleted (DeletedSeriesCategory: id and deleted_time). */
    public final SwitchingUpdateAdapter deletionAdapter;

    public SeriesCategoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TableInsertionAdapter(17);
        this.updateAdapter = new SwitchingUpdateAdapter(16);
        this.deletionAdapter = new SwitchingUpdateAdapter(17);
    }

    /**
     * The series categories of a playlist, with those marked deleted only when includeDeleted is
     * set (the syncer reads them to keep their ids, and matches against live ones only):
     * SeriesCategoryTask 0 on a connection of database.
     */
    public final List<SeriesCategory2> loadCategories(long playlistId, boolean includeDeleted) {
        @SuppressWarnings("unchecked")
        List<SeriesCategory2> rows = (List<SeriesCategory2>) QueryRunner.run(database, true, false, new SeriesCategoryTask(playlistId, null, includeDeleted));
        return rows;
    }
}
