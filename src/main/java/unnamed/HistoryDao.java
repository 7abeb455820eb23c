package unnamed;

import androidx.room.RoomDatabase;

/**
 * The queries of history_programs (the programmes watched from the guide) in TvPlayerDatabase: a
 * programme is stored through insertAdapter; the history blocks (DaoQueryContinuation: by id,
 * deletions by id and by start) run on a connection of database, which callers also read as db.
 */
public final class HistoryDao {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final TableInsertionAdapter insertAdapter;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new TableInsertionAdapter(7);
    }
}
