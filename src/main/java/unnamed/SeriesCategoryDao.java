package unnamed;

import androidx.room.RoomDatabase;

/**
 * The queries of series_categories (the categories of each playlist's series) in
 * TvPlayerDatabase: the blocks that take this DAO run on a connection of database, and the flows
 * watch its tables.
 */
public final class SeriesCategoryDao {
    public final RoomDatabase database;
    public final TableInsertionAdapter insertAdapter;
    public final SwitchingUpdateAdapter updateAdapter;

    public SeriesCategoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TableInsertionAdapter(17);
        this.updateAdapter = new SwitchingUpdateAdapter(16);
    }
}
