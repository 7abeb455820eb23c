package unnamed;

import androidx.room.RoomDatabase;

/**
 * The queries of reminders in TvPlayerDatabase: a reminder is stored through insertAdapter; the
 * reminder blocks (PlaylistDataQuery: the next start after a time, the reminders of a start, by
 * id, deletions) run on a connection of database, which callers also read as db.
 */
public final class ReminderDao {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final TableInsertionAdapter insertAdapter;

    public ReminderDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new TableInsertionAdapter(15);
    }
}
