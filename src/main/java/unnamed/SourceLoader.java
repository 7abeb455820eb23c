/*
 * A suspend-style function object that loads one tvg_sources row by id and returns it as a
 * TvgSource, or null when no row matches. invoke takes the database and a continuation, calls
 * create to build a fresh copy that carries sourceId, dao, the completion and a branch index,
 * stores the database in that copy, and then runs invokeSuspend on it with a unit result.
 * invokeSuspend runs the query synchronously, so create must set database before it is read. Both
 * branches of each switch run the same query and mapping.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

public final class SourceLoader extends BaseItem implements SuspendFunction2 {

    /**
     * Set only by create, not by the constructor, and cast to AppDatabase in invokeSuspend; on an
     * instance that create did not build it stays null.
     */
    public Object database;

    /**
     * Passed unchanged into every copy that create builds.
     */
    public final Evaluator dao;

    public final long sourceId;

    /**
     * Selects the switch branch; create passes 0 through and maps any other value to 1.
     */
    public final int caseIndex;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (caseIndex) {
                case 0: {
                    // A failed earlier result is rethrown before any database work starts.
                    ResultKt.throwOnFailure(result);
                    final AppDatabase _db = (AppDatabase) this.database;
                    final String _sql = "SELECT * FROM tvg_sources WHERE id == ?";
                    // The statement is compiled with the single ? placeholder, which is then bound
                    // to sourceId.
                    final SqlStatement _stmt = _db.compileStatement(_sql);
                    try {
                        final long _tmpId = sourceId;
                        _stmt.bindLong(_tmpId, 1);
                        // Columns are located by name before any row is read, so the mapping does
                        // not depend on the column order of SELECT *.
                        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                        final int _cursorIndexOfPlaylistId = SQLiteStatementUtil.getColumnIndex(_stmt, "playlist_id");
                        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
                        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
                        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
                        final int _cursorIndexOfTimeOffset = SQLiteStatementUtil.getColumnIndex(_stmt, "time_offset");
                        final int _cursorIndexOfEtag = SQLiteStatementUtil.getColumnIndex(_stmt, "etag");
                        final int _cursorIndexOfLastModified = SQLiteStatementUtil.getColumnIndex(_stmt, "last_modified");
                        final int _cursorIndexOfLastFileSize = SQLiteStatementUtil.getColumnIndex(_stmt, "last_file_size");
                        final int _cursorIndexOfLastUpdateTime = SQLiteStatementUtil.getColumnIndex(_stmt, "last_update_time");
                        final TvgSource _result;
                        // Only the first returned row is read; with no row, the result is null.
                        if (_stmt.moveToNext()) {
                            final long _tmpId_1 = _stmt.getLong(_cursorIndexOfId);
                            final Long _tmpPlaylistId;
                            // playlist_id, etag, last_modified and last_file_size are checked with
                            // isNull and mapped to null. The other columns are read directly into
                            // their fields.
                            if (_stmt.isNull(_cursorIndexOfPlaylistId)) {
                                _tmpPlaylistId = null;
                            } else {
                                _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
                            }
                            final SourceType _tmpType;
                            final Integer _tmp;
                            // type is stored as an integer and converted by
                            // Converters.toSourceType. If either the column or the conversion is
                            // null, an IllegalStateException is thrown, and the finally block
                            // still closes the statement.
                            if (_stmt.isNull(_cursorIndexOfType)) {
                                _tmp = null;
                            } else {
                                _tmp = (int) (_stmt.getLong(_cursorIndexOfType));
                            }
                            final SourceType _tmp_1 = Converters.toSourceType(_tmp);
                            if (_tmp_1 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.TvgSourceType', but it was NULL.");
                            } else {
                                _tmpType = _tmp_1;
                            }
                            final String _tmpName;
                            _tmpName = _stmt.getString(_cursorIndexOfName);
                            final String _tmpUrl;
                            _tmpUrl = _stmt.getString(_cursorIndexOfUrl);
                            final int _tmpTimeOffset;
                            // The long is narrowed to int by a cast, so out-of-range values wrap;
                            // for example, 4294967301 becomes 5.
                            _tmpTimeOffset = (int) (_stmt.getLong(_cursorIndexOfTimeOffset));
                            final String _tmpEtag;
                            if (_stmt.isNull(_cursorIndexOfEtag)) {
                                _tmpEtag = null;
                            } else {
                                _tmpEtag = _stmt.getString(_cursorIndexOfEtag);
                            }
                            final String _tmpLastModified;
                            if (_stmt.isNull(_cursorIndexOfLastModified)) {
                                _tmpLastModified = null;
                            } else {
                                _tmpLastModified = _stmt.getString(_cursorIndexOfLastModified);
                            }
                            final Long _tmpLastFileSize;
                            if (_stmt.isNull(_cursorIndexOfLastFileSize)) {
                                _tmpLastFileSize = null;
                            } else {
                                _tmpLastFileSize = _stmt.getLong(_cursorIndexOfLastFileSize);
                            }
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = _stmt.getLong(_cursorIndexOfLastUpdateTime);
                            _result = new TvgSource(_tmpId_1, _tmpPlaylistId, _tmpType, _tmpName, _tmpUrl, _tmpTimeOffset, _tmpEtag, _tmpLastModified, _tmpLastFileSize, _tmpLastUpdateTime);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Any caseIndex other than 0 lands here.
                default: {
                    ResultKt.throwOnFailure(result);
                    final AppDatabase _db = (AppDatabase) this.database;
                    final String _sql = "SELECT * FROM tvg_sources WHERE id == ?";
                    final SqlStatement _stmt = _db.compileStatement(_sql);
                    try {
                        final long _tmpId = sourceId;
                        _stmt.bindLong(_tmpId, 1);
                        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                        final int _cursorIndexOfPlaylistId = SQLiteStatementUtil.getColumnIndex(_stmt, "playlist_id");
                        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
                        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
                        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
                        final int _cursorIndexOfTimeOffset = SQLiteStatementUtil.getColumnIndex(_stmt, "time_offset");
                        final int _cursorIndexOfEtag = SQLiteStatementUtil.getColumnIndex(_stmt, "etag");
                        final int _cursorIndexOfLastModified = SQLiteStatementUtil.getColumnIndex(_stmt, "last_modified");
                        final int _cursorIndexOfLastFileSize = SQLiteStatementUtil.getColumnIndex(_stmt, "last_file_size");
                        final int _cursorIndexOfLastUpdateTime = SQLiteStatementUtil.getColumnIndex(_stmt, "last_update_time");
                        final TvgSource _result;
                        if (_stmt.moveToNext()) {
                            final long _tmpId_1 = _stmt.getLong(_cursorIndexOfId);
                            final Long _tmpPlaylistId;
                            if (_stmt.isNull(_cursorIndexOfPlaylistId)) {
                                _tmpPlaylistId = null;
                            } else {
                                _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
                            }
                            final SourceType _tmpType;
                            final Integer _tmp;
                            if (_stmt.isNull(_cursorIndexOfType)) {
                                _tmp = null;
                            } else {
                                _tmp = (int) (_stmt.getLong(_cursorIndexOfType));
                            }
                            final SourceType _tmp_1 = Converters.toSourceType(_tmp);
                            if (_tmp_1 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.TvgSourceType', but it was NULL.");
                            } else {
                                _tmpType = _tmp_1;
                            }
                            final String _tmpName;
                            _tmpName = _stmt.getString(_cursorIndexOfName);
                            final String _tmpUrl;
                            _tmpUrl = _stmt.getString(_cursorIndexOfUrl);
                            final int _tmpTimeOffset;
                            _tmpTimeOffset = (int) (_stmt.getLong(_cursorIndexOfTimeOffset));
                            final String _tmpEtag;
                            if (_stmt.isNull(_cursorIndexOfEtag)) {
                                _tmpEtag = null;
                            } else {
                                _tmpEtag = _stmt.getString(_cursorIndexOfEtag);
                            }
                            final String _tmpLastModified;
                            if (_stmt.isNull(_cursorIndexOfLastModified)) {
                                _tmpLastModified = null;
                            } else {
                                _tmpLastModified = _stmt.getString(_cursorIndexOfLastModified);
                            }
                            final Long _tmpLastFileSize;
                            if (_stmt.isNull(_cursorIndexOfLastFileSize)) {
                                _tmpLastFileSize = null;
                            } else {
                                _tmpLastFileSize = _stmt.getLong(_cursorIndexOfLastFileSize);
                            }
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = _stmt.getLong(_cursorIndexOfLastUpdateTime);
                            _result = new TvgSource(_tmpId_1, _tmpPlaylistId, _tmpType, _tmpName, _tmpUrl, _tmpTimeOffset, _tmpEtag, _tmpLastModified, _tmpLastFileSize, _tmpLastUpdateTime);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                return ((SourceLoader) create(((Continuation) p2), ((AppDatabase) p1))).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((SourceLoader) create(((Continuation) p2), ((AppDatabase) p1))).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (caseIndex) {
            case 0: {
                final SourceLoader _cont = new SourceLoader(sourceId, dao, completion, 0);
                _cont.database = value;
                return _cont;
            }
            default: {
                final SourceLoader _cont = new SourceLoader(sourceId, dao, completion, 1);
                _cont.database = value;
                return _cont;
            }
        }
    }

    public SourceLoader(final long sourceId, final Evaluator dao, final Continuation completion, final int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.sourceId = sourceId;
        this.dao = dao;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
