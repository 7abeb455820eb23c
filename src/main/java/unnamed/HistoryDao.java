package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Every programme of the history (history_programs), the one watched longest ago first: the
     * history screen's list (ProgramViewModel) heads each day of last_turn_on_time in this order.
     */
    public static List<HistoryProgram> readPrograms(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT id, channel_id, program_start_seconds, program_stop_seconds,"
                + " program_title, program_desc, last_turn_on_time FROM history_programs ORDER BY last_turn_on_time");
        try {
            List<HistoryProgram> programs = new ArrayList<>();
            while (statement.step()) {
                programs.add(new HistoryProgram(statement.getLong(0), statement.getLong(1), statement.getLong(2),
                        statement.getLong(3), statement.getText(4), statement.getText(5), statement.getLong(6)));
            }
            return programs;
        } finally {
            statement.close();
        }
    }
}
