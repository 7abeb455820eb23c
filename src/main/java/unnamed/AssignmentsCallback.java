package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda that reads the guide source assignments of every playlist on the database handed
 * to create (kind 25, the one the guide settings observe): each playlist's rows in priority order,
 * as PlaylistDataQuery 8 reads them for one playlist.
 */
public final class AssignmentsCallback extends BaseItem implements SuspendFunction2 {

    /** Set by create; invokeSuspend reads it as the AppDatabase connection. */
    public Object database;

    public final int kind;

    public AssignmentsCallback(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppDatabase db = (AppDatabase) this.database;
        SqlStatement statement = db.compileStatement("SELECT * FROM playlist_tvg_source_assignments ORDER BY playlist_id, priority");
        try {
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int playlistId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlist_id");
            int tvgSourceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvg_source_id");
            int priority = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
            ArrayList<PlaylistTvgSourceAssignment> assignments = new ArrayList<>();
            while (statement.moveToNext()) {
                assignments.add(new PlaylistTvgSourceAssignment(statement.getLong(id), statement.getLong(playlistId),
                        statement.isNull(tvgSourceId) ? null : statement.getLong(tvgSourceId),
                        (int) statement.getLong(priority)));
            }
            return assignments;
        } finally {
            statement.close();
        }
    }

    /** p1 is the database and p2 the completion; a fresh copy runs once with the unit value. */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AssignmentsCallback) create((Continuation) p2, p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        AssignmentsCallback callback = new AssignmentsCallback(2, completion, kind);
        callback.database = value;
        return callback;
    }
}
