/*
 * Runs one of four read-only recording queries against the database passed in as the first
 * argument, and returns the mapped rows as a list. invoke builds a fresh instance through create,
 * which stores that database in the database field and copies state and daoImpl; it then calls
 * invokeSuspend on the new instance, so invokeSuspend must only run after database has been set.
 * Each branch prepares a statement, walks its rows with moveToNext, and turns columns into
 * nullable or primitive values, passing some through Converters for enum-like types. Each branch
 * closes its statement in a finally block, whether mapping finishes or throws. States 0 and 2
 * yield RecordingForList lists from the same joined query, state 1 yields TvGuideRecording, and
 * any other state yields full Recording rows.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording queries run against the database; {@code state} selects which query is executed.
 */
public final class RecordingQueryCoroutine extends BaseItem implements SuspendFunction2 {

    /**
     * Untyped holder for the database handle. create fills it and invokeSuspend casts it to
     * AppDatabase, so a value of any other type causes a ClassCastException, and a null fails when
     * prepareStatement is called on it.
     */
    public Object database;

    /**
     * Query selector fixed at construction. The values 0, 1 and 2 pick their own branches and
     * every other value falls to the default branch, which create rewrites as 3 for the copies it
     * builds.
     */
    public final int state;
    /**
     * Carried unchanged into every copy that create builds, so each copy holds the same loader.
     */
    public final PlaybackLoader daoImpl;

    /**
     * Leaves database unset; create assigns it right after construction and before the copy is
     * returned, which is the order invokeSuspend needs.
     */
    public RecordingQueryCoroutine(PlaybackLoader daoImpl, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.daoImpl = daoImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.state) {
            case 0: {
                // Called before the database is touched, so whatever it does with the incoming
                // resume value happens before any statement is prepared.
                ResultKt.throwIfFailed(result);
                AppDatabase __db = (AppDatabase) this.database;
                // LEFT OUTER JOINs keep a recording even without a matching channel, playlist,
                // binding or guide channel, with those columns NULL. A missing channel also leaves
                // c.deleted_time NULL, so such recordings pass the deleted filter. Only rows with
                // a custom name and status 1 or 2 are kept. A channel with two tvg bindings
                // produces two rows for the same recording.
                SqlStatement statement = __db.prepareStatement("\n" +
                        "        SELECT r.id, r.start_seconds, r.stop_seconds, r.channel_id, c.name channel_name, c.custom_name custom_channel_name,\n" +
                        "        r.original_channel_name, length(c.logo) channel_logo_from_playlist_length, length(t.icon_url) channel_logo_from_tvg_length,\n" +
                        "        p.logos_priority channel_logos_priority, b.tvg_channel_id, r.program_title, r.custom_recording_name, r.repeat_rules, r.status\n" +
                        "        FROM recordings r\n" +
                        "        LEFT OUTER JOIN channels c ON r.channel_id == c.id\n" +
                        "        LEFT OUTER JOIN playlists p ON c.playlist_id == p.id\n" +
                        "        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n" +
                        "        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n" +
                        "        WHERE c.deleted_time IS NULL\n" +
                        "            AND r.custom_recording_name IS NOT NULL\n" +
                        "            AND (r.status == 1 OR r.status == 2)\n" +
                        "        ");
                try {
                    // Starts empty, so a query with no matching rows returns an empty list rather
                    // than null.
                    List<RecordingForList> _result = new ArrayList<>();
                    while (statement.moveToNext()) {
                        // Columns are read by fixed position, so the indexes 0 to 14 must follow
                        // the SELECT list order. Adding or reordering a selected column means
                        // shifting every later index.
                        long id = statement.getLong(0);
                        long startSeconds = statement.getLong(1);
                        long stopSeconds = statement.getLong(2);
                        Long channelId = statement.isNull(3) ? null : statement.getLong(3);
                        String name = statement.isNull(4) ? null : statement.getString(4);
                        String customChannelName = statement.isNull(5) ? null : statement.getString(5);
                        // original_channel_name is read without an isNull check, unlike the joined
                        // channel columns, so the mapping treats it as always present.
                        String originalChannelName = statement.getString(6);
                        // length() gives the size of the logo value rather than the logo itself,
                        // for example 3 for a three-character text. It is NULL when the channel or
                        // logo is absent, which stays a null Integer here. The (int) cast keeps
                        // only the low 32 bits of the long.
                        Integer channelLogoFromPlaylistLengthInt = statement.isNull(7) ? (Integer) null : Integer.valueOf((int) statement.getLong(7));
                        Integer channelLogoFromTvgLengthInt = statement.isNull(8) ? (Integer) null : Integer.valueOf((int) statement.getLong(8));
                        // The raw playlist priority code is null when no playlist joined, and
                        // Converters turns it into LogosPriority. Unlike status, a null result is
                        // accepted here.
                        Integer logosPriorityValue = statement.isNull(9) ? (Integer) null : Integer.valueOf((int) statement.getLong(9));
                        LogosPriority logosPriority = Converters.toLogosPriority(logosPriorityValue);
                        Long tvgChannelId = statement.isNull(10) ? null : statement.getLong(10);
                        String programTitle = statement.isNull(11) ? null : statement.getString(11);
                        String customRecordingName = statement.isNull(12) ? null : statement.getString(12);
                        String repeatRules = statement.isNull(13) ? null : statement.getString(13);
                        Integer statusValue = statement.isNull(14) ? (Integer) null : Integer.valueOf((int) statement.getLong(14));
                        RecordingStatus recordingStatus = Converters.toRecordingStatus(statusValue);
                        // A null status from the converter aborts the whole query with
                        // IllegalStateException. Rows collected so far are dropped, and the
                        // finally block still closes the statement.
                        if (recordingStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.RecordingStatus', but it was NULL.");
                        }
                        _result.add(new RecordingForList(id, startSeconds, stopSeconds, channelId, name, customChannelName, originalChannelName, channelLogoFromPlaylistLengthInt, channelLogoFromTvgLengthInt, logosPriority, tvgChannelId, programTitle, customRecordingName, repeatRules, recordingStatus));
                    }
                    return _result;
                } finally {
                    // Runs on both return and exception, so the prepared statement is released on
                    // every path out of the branch.
                    statement.close();
                }
            }
            case 1: {
                ResultKt.throwIfFailed(result);
                AppDatabase __db2 = (AppDatabase) this.database;
                // Single-table query: it keeps only recordings with repeat_rules NULL and status 1
                // or 2. With no channel join, no deleted-channel filter applies.
                SqlStatement statement2 = __db2.prepareStatement("\n" +
                        "        SELECT id, start_seconds, stop_seconds, channel_id, program_start_seconds, status\n" +
                        "        FROM recordings\n" +
                        "        WHERE repeat_rules IS NULL\n" +
                        "            AND (status == 1 OR status == 2)\n" +
                        "        ");
                try {
                    List<TvGuideRecording> _result2 = new ArrayList<>();
                    while (statement2.moveToNext()) {
                        long id2 = statement2.getLong(0);
                        long startSeconds2 = statement2.getLong(1);
                        long stopSeconds2 = statement2.getLong(2);
                        // channel_id and program_start_seconds may be NULL and are boxed as Long,
                        // while id and the start and stop times are read as primitives.
                        Long channelId2 = statement2.isNull(3) ? null : statement2.getLong(3);
                        Long programStartSeconds = statement2.isNull(4) ? null : statement2.getLong(4);
                        Integer statusValue2 = statement2.isNull(5) ? (Integer) null : Integer.valueOf((int) statement2.getLong(5));
                        RecordingStatus recordingStatus2 = Converters.toRecordingStatus(statusValue2);
                        if (recordingStatus2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.RecordingStatus', but it was NULL.");
                        }
                        _result2.add(new TvGuideRecording(id2, startSeconds2, stopSeconds2, channelId2, programStartSeconds, recordingStatus2));
                    }
                    return _result2;
                } finally {
                    statement2.close();
                }
            }
            case 2: {
                ResultKt.throwIfFailed(result);
                AppDatabase __db3 = (AppDatabase) this.database;
                // Same joined query as state 0 but without the custom-name and status filters. It
                // returns every recording whose channel is not deleted or that has no matching
                // channel, again with one row per tvg binding.
                SqlStatement statement3 = __db3.prepareStatement("\n" +
                        "        SELECT r.id, r.start_seconds, r.stop_seconds, r.channel_id, c.name channel_name, c.custom_name custom_channel_name,\n" +
                        "        r.original_channel_name, length(c.logo) channel_logo_from_playlist_length, length(t.icon_url) channel_logo_from_tvg_length,\n" +
                        "        p.logos_priority channel_logos_priority, b.tvg_channel_id, r.program_title, r.custom_recording_name, r.repeat_rules, r.status\n" +
                        "        FROM recordings r\n" +
                        "        LEFT OUTER JOIN channels c ON r.channel_id == c.id\n" +
                        "        LEFT OUTER JOIN playlists p ON c.playlist_id == p.id\n" +
                        "        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n" +
                        "        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n" +
                        "        WHERE c.deleted_time IS NULL\n" +
                        "        ");
                try {
                    List<RecordingForList> _result3 = new ArrayList<>();
                    while (statement3.moveToNext()) {
                        // Mapping matches state 0 column for column because the SELECT list is
                        // identical, so a change to one branch's columns must be mirrored in the
                        // other.
                        long id3 = statement3.getLong(0);
                        long startSeconds3 = statement3.getLong(1);
                        long stopSeconds3 = statement3.getLong(2);
                        Long channelId3 = statement3.isNull(3) ? null : statement3.getLong(3);
                        String name2 = statement3.isNull(4) ? null : statement3.getString(4);
                        String customChannelName2 = statement3.isNull(5) ? null : statement3.getString(5);
                        String originalChannelName2 = statement3.getString(6);
                        Integer channelLogoFromPlaylistLengthInt2 = statement3.isNull(7) ? (Integer) null : Integer.valueOf((int) statement3.getLong(7));
                        Integer channelLogoFromTvgLengthInt2 = statement3.isNull(8) ? (Integer) null : Integer.valueOf((int) statement3.getLong(8));
                        Integer logosPriorityValue2 = statement3.isNull(9) ? (Integer) null : Integer.valueOf((int) statement3.getLong(9));
                        LogosPriority logosPriority2 = Converters.toLogosPriority(logosPriorityValue2);
                        Long tvgChannelId2 = statement3.isNull(10) ? null : statement3.getLong(10);
                        String programTitle2 = statement3.isNull(11) ? null : statement3.getString(11);
                        String customRecordingName2 = statement3.isNull(12) ? null : statement3.getString(12);
                        String repeatRules2 = statement3.isNull(13) ? null : statement3.getString(13);
                        Integer statusValue3 = statement3.isNull(14) ? (Integer) null : Integer.valueOf((int) statement3.getLong(14));
                        RecordingStatus recordingStatus3 = Converters.toRecordingStatus(statusValue3);
                        if (recordingStatus3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.RecordingStatus', but it was NULL.");
                        }
                        _result3.add(new RecordingForList(id3, startSeconds3, stopSeconds3, channelId3, name2, customChannelName2, originalChannelName2, channelLogoFromPlaylistLengthInt2, channelLogoFromTvgLengthInt2, logosPriority2, tvgChannelId2, programTitle2, customRecordingName2, repeatRules2, recordingStatus3));
                    }
                    return _result3;
                } finally {
                    statement3.close();
                }
            }
            default: {
                ResultKt.throwIfFailed(result);
                AppDatabase __db4 = (AppDatabase) this.database;
                // SELECT * returns every recordings column in table order, which this code does
                // not fix, so each index is looked up by name below instead of by position. Only
                // status 1 rows with repeat rules set are returned.
                SqlStatement _stmt = __db4.prepareStatement("\n" +
                        "        SELECT *\n" +
                        "        FROM recordings\n" +
                        "        WHERE status == 1 AND repeat_rules IS NOT NULL\n" +
                        "        ");
                try {
                    // Indexes are resolved once before the loop and reused for every row, since
                    // all rows of one statement share the same column layout.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                    int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parent_id");
                    int _columnIndexOfStartSeconds = SQLiteStatementUtil.getColumnIndex(_stmt, "start_seconds");
                    int _columnIndexOfStopSeconds = SQLiteStatementUtil.getColumnIndex(_stmt, "stop_seconds");
                    int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndex(_stmt, "file_path");
                    int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channel_id");
                    int _columnIndexOfOriginalChannelName = SQLiteStatementUtil.getColumnIndex(_stmt, "original_channel_name");
                    int _columnIndexOfProgramStartSeconds = SQLiteStatementUtil.getColumnIndex(_stmt, "program_start_seconds");
                    int _columnIndexOfProgramStopSeconds = SQLiteStatementUtil.getColumnIndex(_stmt, "program_stop_seconds");
                    int _columnIndexOfProgramTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "program_title");
                    int _columnIndexOfProgramDesc = SQLiteStatementUtil.getColumnIndex(_stmt, "program_desc");
                    int _columnIndexOfCustomRecordingName = SQLiteStatementUtil.getColumnIndex(_stmt, "custom_recording_name");
                    int _columnIndexOfRepeatRules = SQLiteStatementUtil.getColumnIndex(_stmt, "repeat_rules");
                    int _columnIndexOfLastPlayedPositionMs = SQLiteStatementUtil.getColumnIndex(_stmt, "last_played_position_ms");
                    int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
                    int _columnIndexOfAudioTrackSelection = SQLiteStatementUtil.getColumnIndex(_stmt, "audio_track_selection");
                    int _columnIndexOfVideoTrackSelection = SQLiteStatementUtil.getColumnIndex(_stmt, "video_track_selection");
                    int _columnIndexOfClosedCaptionsSelection = SQLiteStatementUtil.getColumnIndex(_stmt, "closed_captions_selection");
                    int _columnIndexOfDisplayMode = SQLiteStatementUtil.getColumnIndex(_stmt, "display_mode");
                    int _columnIndexOfAudioOffset = SQLiteStatementUtil.getColumnIndex(_stmt, "audio_offset");
                    List<Recording> recordings = new ArrayList<>();
                    while (_stmt.moveToNext()) {
                        long id4 = _stmt.getLong(_columnIndexOfId);
                        Long _tmpParentId = _stmt.isNull(_columnIndexOfParentId) ? null : _stmt.getLong(_columnIndexOfParentId);
                        long startSeconds4 = _stmt.getLong(_columnIndexOfStartSeconds);
                        long stopSeconds4 = _stmt.getLong(_columnIndexOfStopSeconds);
                        // file_path, original_channel_name and last_played_position_ms are read
                        // without isNull checks, so the mapping treats them as always present.
                        String filePath = _stmt.getString(_columnIndexOfFilePath);
                        Long _tmpChannelId = _stmt.isNull(_columnIndexOfChannelId) ? null : _stmt.getLong(_columnIndexOfChannelId);
                        String originalChannelName3 = _stmt.getString(_columnIndexOfOriginalChannelName);
                        Long _tmpProgramStartSeconds = _stmt.isNull(_columnIndexOfProgramStartSeconds) ? null : _stmt.getLong(_columnIndexOfProgramStartSeconds);
                        Long _tmpProgramStopSeconds = _stmt.isNull(_columnIndexOfProgramStopSeconds) ? null : _stmt.getLong(_columnIndexOfProgramStopSeconds);
                        String programTitle3 = _stmt.isNull(_columnIndexOfProgramTitle) ? null : _stmt.getString(_columnIndexOfProgramTitle);
                        String programDesc = _stmt.isNull(_columnIndexOfProgramDesc) ? null : _stmt.getString(_columnIndexOfProgramDesc);
                        String customRecordingName3 = _stmt.isNull(_columnIndexOfCustomRecordingName) ? null : _stmt.getString(_columnIndexOfCustomRecordingName);
                        String repeatRules3 = _stmt.isNull(_columnIndexOfRepeatRules) ? null : _stmt.getString(_columnIndexOfRepeatRules);
                        long lastPlayedPositionMs = _stmt.getLong(_columnIndexOfLastPlayedPositionMs);
                        Integer _tmpStatus = _stmt.isNull(_columnIndexOfStatus) ? (Integer) null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfStatus));
                        RecordingStatus recordingStatus4 = Converters.toRecordingStatus(_tmpStatus);
                        if (recordingStatus4 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.RecordingStatus', but it was NULL.");
                        }
                        // Track selection text columns go through Converters.toTrackSelection,
                        // with null passed for NULL columns. Their results are not checked for
                        // null, unlike status and display mode.
                        TrackSelection audioTrackSelection = Converters.toTrackSelection(_stmt.isNull(_columnIndexOfAudioTrackSelection) ? null : _stmt.getString(_columnIndexOfAudioTrackSelection));
                        TrackSelection videoTrackSelection = Converters.toTrackSelection(_stmt.isNull(_columnIndexOfVideoTrackSelection) ? null : _stmt.getString(_columnIndexOfVideoTrackSelection));
                        TrackSelection closedCaptionsSelection = Converters.toTrackSelection(_stmt.isNull(_columnIndexOfClosedCaptionsSelection) ? null : _stmt.getString(_columnIndexOfClosedCaptionsSelection));
                        Integer _tmpDisplayMode = _stmt.isNull(_columnIndexOfDisplayMode) ? (Integer) null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfDisplayMode));
                        DisplayMode displayMode = Converters.toDisplayMode(_tmpDisplayMode);
                        // Display mode follows the status rule: a null conversion throws and ends
                        // the query, and the statement is still closed in finally.
                        if (displayMode == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                        }
                        // audio_offset stays a nullable Integer with no conversion, and the cast
                        // to int keeps the low 32 bits.
                        Integer _tmpAudioOffset = _stmt.isNull(_columnIndexOfAudioOffset) ? (Integer) null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfAudioOffset));
                        recordings.add(new Recording(id4, _tmpParentId, startSeconds4, stopSeconds4, filePath, _tmpChannelId, originalChannelName3, _tmpProgramStartSeconds, _tmpProgramStopSeconds, programTitle3, programDesc, customRecordingName3, repeatRules3, lastPlayedPositionMs, recordingStatus4, audioTrackSelection, videoTrackSelection, closedCaptionsSelection, displayMode, _tmpAudioOffset));
                    }
                    return recordings;
                } finally {
                    _stmt.close();
                }
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case builds a copy bound to obj as the database and obj2 as the continuation, then
        // runs its query at once with the unit value as the resume result. The copy's state
        // decides which query runs.
        switch (this.state) {
            case 0:
                return ((RecordingQueryCoroutine) create((Continuation) obj2, (AppDatabase) obj)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((RecordingQueryCoroutine) create((Continuation) obj2, (AppDatabase) obj)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((RecordingQueryCoroutine) create((Continuation) obj2, (AppDatabase) obj)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((RecordingQueryCoroutine) create((Continuation) obj2, (AppDatabase) obj)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Returns a new instance instead of changing this one, so the receiver can be invoked
        // again. States 0 to 2 are copied as they are and anything else becomes 3, which still
        // reaches the default query. database is assigned after the constructor and before the
        // copy is returned.
        switch (this.state) {
            case 0:
                RecordingQueryCoroutine r = new RecordingQueryCoroutine(this.daoImpl, continuation, 0);
                r.database = obj;
                return r;
            case 1:
                RecordingQueryCoroutine r2 = new RecordingQueryCoroutine(this.daoImpl, continuation, 1);
                r2.database = obj;
                return r2;
            case 2:
                RecordingQueryCoroutine r3 = new RecordingQueryCoroutine(this.daoImpl, continuation, 2);
                r3.database = obj;
                return r3;
            default:
                RecordingQueryCoroutine r4 = new RecordingQueryCoroutine(this.daoImpl, continuation, 3);
                r4.database = obj;
                return r4;
        }
    }
}
