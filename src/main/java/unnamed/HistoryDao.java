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

    /**
     * The history list's rows (ProgramData2): each programme of readPrograms, in its order, with
     * its channel's logo model (as the reminders list reads it: name, logo lengths from the
     * playlist and the guide channel, the playlist's logos priority, the guide channel) and the
     * channel's catch-up hours. A programme whose channel is gone keeps no logo and no catch-up.
     */
    public static List<ProgramData2> readProgramRows(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT h.id, h.channel_id, h.program_start_seconds,"
                + " h.program_stop_seconds, h.program_title, h.program_desc, h.last_turn_on_time, c.name,"
                + " length(c.logo), length(t.icon_url), p.logos_priority, b.tvg_channel_id, c.catchup_hours"
                + " FROM history_programs h"
                + " LEFT OUTER JOIN channels c ON h.channel_id == c.id"
                + " LEFT OUTER JOIN playlists p ON c.playlist_id == p.id"
                + " LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id"
                + " LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id"
                + " ORDER BY h.last_turn_on_time");
        try {
            List<ProgramData2> rows = new ArrayList<>();
            while (statement.step()) {
                long channelId = statement.getLong(1);
                String channelName = statement.isNull(7) ? null : statement.getText(7);
                ChannelDataSource logo = channelName == null ? null : new ChannelDataSource(channelId, channelName,
                        statement.isNull(8) ? null : (int) statement.getLong(8),
                        statement.isNull(9) ? null : (int) statement.getLong(9),
                        Converters.toLogosPriority(statement.isNull(10) ? null : (int) statement.getLong(10)),
                        statement.isNull(11) ? null : statement.getLong(11));
                rows.add(new ProgramData2(statement.getLong(0), channelId, statement.getLong(2), statement.getLong(3),
                        statement.getText(4), statement.isNull(5) ? null : statement.getText(5), statement.getLong(6),
                        logo, statement.isNull(12) ? 0 : (int) statement.getLong(12)));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
