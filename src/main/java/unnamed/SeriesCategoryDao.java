package unnamed;

import androidx.room.RoomDatabase;

/**
 * The queries of series_categories (the categories of each playlist's series) in
 * TvPlayerDatabase: the blocks that take this DAO run on a connection of database, and the flows
 * watch its tables.
 */
public final class SeriesCategoryDao {
    public final RoomDatabase database;

    public SeriesCategoryDao(RoomDatabase database) {
        this.database = database;
    }
}
