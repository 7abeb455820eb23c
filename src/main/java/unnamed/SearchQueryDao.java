package unnamed;

import androidx.room.RoomDatabase;

/**
 * The queries of search_queries (the search history) in TvPlayerDatabase: a query the user ran
 * is stored through insertAdapter, which replaces a stored one with the same text; the history
 * blocks (DaoQueryLambda: clear, keep the last 100, all newest first) run on a connection of
 * database, and the history flow watches its table.
 */
public final class SearchQueryDao {
    public final RoomDatabase database;
    public final TableInsertionAdapter insertAdapter;

    public SearchQueryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TableInsertionAdapter(16);
    }
}
