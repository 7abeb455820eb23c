/*
 * Reads every row of tvg_sources in id order into a list of TvgSource. Running it takes two calls:
 * create builds a fresh copy that holds the database value, and invoke then runs that copy's
 * invokeSuspend once. Column indexes are looked up by name once before the row loop. The statement
 * is closed whether the read completes or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda that reads the guide sources through the sources' DAO (Evaluator) on the
 * database handed to create. Kind 1, the one the guide source screens observe, reads every row of
 * tvg_sources as a TvgSource, by id.
 */
public final class SourceQuery extends BaseItem implements SuspendFunction2 {

    /** Set by create; invokeSuspend reads it as the AppDatabase connection. */
    public Object database;

    public final Evaluator dao;

    public final int kind;

    public SourceQuery(Evaluator dao, Continuation completion, int kind) {
        super(2, completion);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resumed result is rethrown here, before the database is
        // touched.
        ResultKt.throwOnFailure(result);
        AppDatabase db = (AppDatabase) this.database;
        SqlStatement statement = db.compileStatement("SELECT * FROM tvg_sources ORDER BY id");
        try {
            // Each lookup throws if its column is missing, so a schema mismatch fails before any
            // row is read.
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int playlistId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlist_id");
            int type = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int url = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
            int timeOffset = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_offset");
            int etag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "etag");
            int lastModified = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
            int lastFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_file_size");
            int lastUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_update_time");
            ArrayList<TvgSource> sources = new ArrayList<>();
            while (statement.moveToNext()) {
                // A NULL type column is passed on as null; if Converters gives no SourceType, the
                // whole read stops with the exception below rather than skipping the row.
                SourceType sourceType = Converters.toSourceType(
                        statement.isNull(type) ? null : (int) statement.getLong(type));
                if (sourceType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.TvgSourceType', but it was NULL.");
                }
                // The nullable columns (playlist_id, etag, last_modified, last_file_size) become
                // null when NULL; time_offset is narrowed from long to int.
                sources.add(new TvgSource(statement.getLong(id),
                        statement.isNull(playlistId) ? null : statement.getLong(playlistId),
                        sourceType, statement.getString(name), statement.getString(url),
                        (int) statement.getLong(timeOffset),
                        statement.isNull(etag) ? null : statement.getString(etag),
                        statement.isNull(lastModified) ? null : statement.getString(lastModified),
                        statement.isNull(lastFileSize) ? null : statement.getLong(lastFileSize),
                        statement.getLong(lastUpdateTime)));
            }
            return sources;
        } finally {
            // Runs on both the return and any exception from the loop, so the statement is never
            // left open.
            statement.close();
        }
    }

    /** p1 is the database and p2 the completion; a fresh copy runs once with the unit value. */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SourceQuery) create((Continuation) p2, p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each run gets its own instance carrying the same dao and kind, so the database set here
        // never changes the instance create was called on.
        SourceQuery query = new SourceQuery(dao, completion, kind);
        query.database = value;
        return query;
    }
}
