/*
 * Runs one of five single-row lookups against the recordings table of an AppDatabase and turns the
 * row into a Recording, a RecordingForList or a RecordingStatus. The label fixed at construction
 * picks the query: the recording now airing on a channel without repeat rules, a full recording by
 * id (two branches), a list view joined with channel, playlist and guide tables, or only the
 * status. invoke casts its two arguments and has create build a fresh instance holding the
 * database; invokeSuspend then compiles the SQL, binds id, reads at most the first row and closes
 * the statement. Every branch returns null when no row matches.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

/**
 * Each instance is bound to one id and one label; the database to query is not supplied here but
 * attached later by create, so an instance built directly by the constructor has a null database
 * until create copies it.
 */
public final class RecordingLookup extends SuspendLambdaBase implements TwoArgFunction {
    /**
     * Holds the AppDatabase as a plain Object; create sets it on the new copy and each branch of
     * invokeSuspend casts it back before compiling its statement, so invokeSuspend must run only
     * on an instance returned by create.
     */
    public Object database;
    // Selects which recordings query this block runs
    public final int label;
    /**
     * The value bound to the single ? placeholder of every query: a channel id in branch 0 and a
     * recording id in all other branches.
     */
    public final long id;
    /**
     * Not read by any query here; create passes it unchanged into each copy it builds.
     */
    public final PlaybackLoader playbackLoader;

    /**
     * Stores the id, loader and label as given; the database field starts null and is filled only
     * by create.
     */
    public RecordingLookup(long id, PlaybackLoader playbackLoader, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.id = id;
        this.playbackLoader = playbackLoader;
    }

    /**
     * Builds a new instance with the same id and loader, the given completion and the given object
     * as its database, leaving this instance unchanged.
     */
    @Override
    public final Continuation create(Continuation completion, Object obj) {
        int nextLabel;
        // Labels 0 to 3 are copied as they are and any other value becomes 4; for example label 7
        // becomes 4, which invokeSuspend routes to its default branch, the status-only query.
        switch (this.label) {
            case 0:
            case 1:
            case 2:
            case 3:
                nextLabel = this.label;
                break;
            default:
                nextLabel = 4;
                break;
        }
        RecordingLookup lookup = new RecordingLookup(this.id, this.playbackLoader, completion, nextLabel);
        lookup.database = obj;
        return lookup;
    }

    /**
     * Entry point taking the database and a Continuation; a wrong type in either argument fails
     * with a ClassCastException at the casts below before any SQL runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        AppDatabase appDatabase = (AppDatabase) obj;
        Continuation completion = (Continuation) obj2;
        // The query runs on the copy from create, not on this instance, so the same
        // RecordingLookup can be invoked again with a different database; UnitValue.INSTANCE is
        // passed as the incoming result that each branch hands to throwOnFailure.
        return ((RecordingLookup) create(completion, appDatabase)).invokeSuspend(unit);
    }

    /**
     * Runs the query chosen by label to completion without suspending and returns the mapped row,
     * or null when no row matches.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Cases 0 to 3 match the labels create keeps; label 4 and any other value fall to the
        // default branch.
        switch (this.label) {
            case 0: {
                AppDatabase appDatabase = (AppDatabase) this.database;
                // Called before any statement is compiled, so whatever it raises surfaces before
                // the database is touched.
                ResultChecks.throwOnFailure(obj);
                // Matches only recordings with no repeat rules on the bound channel whose window
                // contains the current time, taken from strftime('%s', 'now') as seconds since the
                // epoch; the start is inclusive and the stop exclusive, so with start_seconds 1000
                // and stop_seconds 2000 a current time of 1999 matches and 2000 does not.
                SqlStatement statement = appDatabase.compileStatement("\n        SELECT * FROM recordings\n        WHERE repeat_rules IS NULL\n            AND channel_id == ?\n            AND strftime('%s', 'now') >= start_seconds\n            AND strftime('%s', 'now') < stop_seconds\n        ");
                Object result = null;
                try {
                    // Binds this.id, here a channel id, to the only placeholder in the query.
                    statement.bindLong(this.id, 1);

                    // SELECT * gives no fixed column order, so each column is looked up by name
                    // once, before reading the row, rather than by position.
                    int columnId = SQLiteStatementUtil.getColumnIndex(statement, "id");
                    int columnParent_id = SQLiteStatementUtil.getColumnIndex(statement, "parent_id");
                    int columnStart_seconds = SQLiteStatementUtil.getColumnIndex(statement, "start_seconds");
                    int columnStop_seconds = SQLiteStatementUtil.getColumnIndex(statement, "stop_seconds");
                    int columnFile_path = SQLiteStatementUtil.getColumnIndex(statement, "file_path");
                    int columnChannel_id = SQLiteStatementUtil.getColumnIndex(statement, "channel_id");
                    int columnOriginal_channel_name = SQLiteStatementUtil.getColumnIndex(statement, "original_channel_name");
                    int columnProgram_start_seconds = SQLiteStatementUtil.getColumnIndex(statement, "program_start_seconds");
                    int columnProgram_stop_seconds = SQLiteStatementUtil.getColumnIndex(statement, "program_stop_seconds");
                    int columnProgram_title = SQLiteStatementUtil.getColumnIndex(statement, "program_title");
                    int columnProgram_desc = SQLiteStatementUtil.getColumnIndex(statement, "program_desc");
                    int columnCustom_recording_name = SQLiteStatementUtil.getColumnIndex(statement, "custom_recording_name");
                    int columnRepeat_rules = SQLiteStatementUtil.getColumnIndex(statement, "repeat_rules");
                    int columnLast_played_position_ms = SQLiteStatementUtil.getColumnIndex(statement, "last_played_position_ms");
                    int columnStatus = SQLiteStatementUtil.getColumnIndex(statement, "status");
                    int columnAudio_track_selection = SQLiteStatementUtil.getColumnIndex(statement, "audio_track_selection");
                    int columnVideo_track_selection = SQLiteStatementUtil.getColumnIndex(statement, "video_track_selection");
                    int columnClosed_captions_selection = SQLiteStatementUtil.getColumnIndex(statement, "closed_captions_selection");
                    int columnDisplay_mode = SQLiteStatementUtil.getColumnIndex(statement, "display_mode");
                    int columnAudio_offset = SQLiteStatementUtil.getColumnIndex(statement, "audio_offset");
                    // Only the first row is read; if several recordings on the channel match, the
                    // query has no ORDER BY, so which one is returned is up to SQLite, and with no
                    // row the result stays null.
                    if (statement.moveToNext()) {
                        // id, start_seconds, stop_seconds, file_path, original_channel_name and
                        // last_played_position_ms are read without an isNull check, unlike the
                        // nullable columns that follow, which are boxed or set to null.
                        long id = statement.getLong(columnId);
                        Long parent_id;
                        if (statement.isNull(columnParent_id)) {
                            parent_id = null;
                        } else {
                            parent_id = new Long(statement.getLong(columnParent_id));
                        }
                        long start_seconds = statement.getLong(columnStart_seconds);
                        long stop_seconds = statement.getLong(columnStop_seconds);
                        String file_path = statement.getString(columnFile_path);
                        Long channel_id;
                        if (statement.isNull(columnChannel_id)) {
                            channel_id = null;
                        } else {
                            channel_id = new Long(statement.getLong(columnChannel_id));
                        }
                        String original_channel_name = statement.getString(columnOriginal_channel_name);
                        Long program_start_seconds;
                        if (statement.isNull(columnProgram_start_seconds)) {
                            program_start_seconds = null;
                        } else {
                            program_start_seconds = new Long(statement.getLong(columnProgram_start_seconds));
                        }
                        Long program_stop_seconds;
                        if (statement.isNull(columnProgram_stop_seconds)) {
                            program_stop_seconds = null;
                        } else {
                            program_stop_seconds = new Long(statement.getLong(columnProgram_stop_seconds));
                        }
                        // Text columns that may be NULL are checked first so a NULL becomes a Java
                        // null rather than being passed to getString.
                        String program_title = statement.isNull(columnProgram_title) ? null : statement.getString(columnProgram_title);
                        String program_desc = statement.isNull(columnProgram_desc) ? null : statement.getString(columnProgram_desc);
                        String custom_recording_name = statement.isNull(columnCustom_recording_name) ? null : statement.getString(columnCustom_recording_name);
                        String repeat_rules = statement.isNull(columnRepeat_rules) ? null : statement.getString(columnRepeat_rules);
                        long last_played_position_ms = statement.getLong(columnLast_played_position_ms);
                        Integer status;
                        if (statement.isNull(columnStatus)) {
                            status = null;
                        } else {
                            // The stored long is narrowed to int by the cast, which keeps only the
                            // low 32 bits; a stored 4294967297 would become 1.
                            status = new Integer((int) statement.getLong(columnStatus));
                        }
                        // A NULL status column still reaches the converter as null; if the
                        // converter yields null for any input, the whole lookup fails with
                        // IllegalStateException instead of returning a Recording without a status.
                        RecordingStatus recordingStatus = Converters.toRecordingStatus(status);
                        if (recordingStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.RecordingStatus', but it was NULL.");
                        }
                        // A NULL text column is passed to the converter as null, so
                        // Converters.toTrackSelection decides what a missing selection maps to.
                        TrackSelection audioTrackSelection = Converters.toTrackSelection(statement.isNull(columnAudio_track_selection) ? null : statement.getString(columnAudio_track_selection));
                        TrackSelection videoTrackSelection = Converters.toTrackSelection(statement.isNull(columnVideo_track_selection) ? null : statement.getString(columnVideo_track_selection));
                        TrackSelection closedCaptionsSelection = Converters.toTrackSelection(statement.isNull(columnClosed_captions_selection) ? null : statement.getString(columnClosed_captions_selection));
                        Integer display_mode;
                        if (statement.isNull(columnDisplay_mode)) {
                            display_mode = null;
                        } else {
                            display_mode = new Integer((int) statement.getLong(columnDisplay_mode));
                        }
                        // Same rule as for the status: a display mode the converter cannot map
                        // aborts the lookup with IllegalStateException.
                        DisplayMode displayMode = Converters.toDisplayMode(display_mode);
                        if (displayMode == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                        }
                        // audio_offset stays a nullable Integer and is passed to Recording as null
                        // when the column is NULL; no converter is applied.
                        Integer audio_offset;
                        if (statement.isNull(columnAudio_offset)) {
                            audio_offset = null;
                        } else {
                            audio_offset = new Integer((int) statement.getLong(columnAudio_offset));
                        }
                        // The twenty values are passed in the column order of the lookups above;
                        // result is assigned only when a row was found.
                        result = new Recording(id, parent_id, start_seconds, stop_seconds, file_path, channel_id, original_channel_name, program_start_seconds, program_stop_seconds, program_title, program_desc, custom_recording_name, repeat_rules, last_played_position_ms, recordingStatus, audioTrackSelection, videoTrackSelection, closedCaptionsSelection, displayMode, audio_offset);
                    }
                } finally {
                    // Runs on every path, including when a converter check throws, so the compiled
                    // statement is released whether the lookup succeeds, finds nothing or fails.
                    statement.close();
                }
                // Null here means no recording on the channel is airing right now under the
                // conditions of the query.
                return result;
            }
            // Fetches one recording by its primary key, using this.id as a recording id rather
            // than a channel id, and maps every column into a Recording with the same null and
            // converter rules as branch 0.
            case 1: {
                AppDatabase appDatabase5 = (AppDatabase) this.database;
                ResultChecks.throwOnFailure(obj);
                String querySql = "SELECT * FROM recordings WHERE id == ?";
                // The statement is compiled from the id-only query, so no time window or
                // repeat-rule filter applies and a recording is found whatever its state.
                SqlStatement statement4 = appDatabase5.compileStatement(querySql);
                Object result = null;
                try {
                    statement4.bindLong(this.id, 1);

                    int cnameId = SQLiteStatementUtil.getColumnIndex(statement4, "id");
                    int cnameParent_id = SQLiteStatementUtil.getColumnIndex(statement4, "parent_id");
                    int cnameStart_seconds = SQLiteStatementUtil.getColumnIndex(statement4, "start_seconds");
                    int cnameStop_seconds = SQLiteStatementUtil.getColumnIndex(statement4, "stop_seconds");
                    int cnameFile_path = SQLiteStatementUtil.getColumnIndex(statement4, "file_path");
                    int cnameChannel_id = SQLiteStatementUtil.getColumnIndex(statement4, "channel_id");
                    int cnameOriginal_channel_name = SQLiteStatementUtil.getColumnIndex(statement4, "original_channel_name");
                    int cnameProgram_start_seconds = SQLiteStatementUtil.getColumnIndex(statement4, "program_start_seconds");
                    int cnameProgram_stop_seconds = SQLiteStatementUtil.getColumnIndex(statement4, "program_stop_seconds");
                    int cnameProgram_title = SQLiteStatementUtil.getColumnIndex(statement4, "program_title");
                    int cnameProgram_desc = SQLiteStatementUtil.getColumnIndex(statement4, "program_desc");
                    int cnameCustom_recording_name = SQLiteStatementUtil.getColumnIndex(statement4, "custom_recording_name");
                    int cnameRepeat_rules = SQLiteStatementUtil.getColumnIndex(statement4, "repeat_rules");
                    int cnameLast_played_position_ms = SQLiteStatementUtil.getColumnIndex(statement4, "last_played_position_ms");
                    int cnameStatus = SQLiteStatementUtil.getColumnIndex(statement4, "status");
                    int cnameAudio_track_selection = SQLiteStatementUtil.getColumnIndex(statement4, "audio_track_selection");
                    int cnameVideo_track_selection = SQLiteStatementUtil.getColumnIndex(statement4, "video_track_selection");
                    int cnameClosed_captions_selection = SQLiteStatementUtil.getColumnIndex(statement4, "closed_captions_selection");
                    int cnameDisplay_mode = SQLiteStatementUtil.getColumnIndex(statement4, "display_mode");
                    int cnameAudio_offset = SQLiteStatementUtil.getColumnIndex(statement4, "audio_offset");
                    // At most one row can match the id, so reading a single row loses nothing; no
                    // row leaves result null.
                    if (statement4.moveToNext()) {
                        long id = statement4.getLong(cnameId);
                        Long parent_id;
                        if (statement4.isNull(cnameParent_id)) {
                            parent_id = null;
                        } else {
                            parent_id = new Long(statement4.getLong(cnameParent_id));
                        }
                        long start_seconds = statement4.getLong(cnameStart_seconds);
                        long stop_seconds = statement4.getLong(cnameStop_seconds);
                        String file_path = statement4.getString(cnameFile_path);
                        Long channel_id;
                        if (statement4.isNull(cnameChannel_id)) {
                            channel_id = null;
                        } else {
                            channel_id = new Long(statement4.getLong(cnameChannel_id));
                        }
                        String original_channel_name = statement4.getString(cnameOriginal_channel_name);
                        Long program_start_seconds;
                        if (statement4.isNull(cnameProgram_start_seconds)) {
                            program_start_seconds = null;
                        } else {
                            program_start_seconds = new Long(statement4.getLong(cnameProgram_start_seconds));
                        }
                        Long program_stop_seconds;
                        if (statement4.isNull(cnameProgram_stop_seconds)) {
                            program_stop_seconds = null;
                        } else {
                            program_stop_seconds = new Long(statement4.getLong(cnameProgram_stop_seconds));
                        }
                        String program_title = statement4.isNull(cnameProgram_title) ? null : statement4.getString(cnameProgram_title);
                        String program_desc = statement4.isNull(cnameProgram_desc) ? null : statement4.getString(cnameProgram_desc);
                        String custom_recording_name = statement4.isNull(cnameCustom_recording_name) ? null : statement4.getString(cnameCustom_recording_name);
                        String repeat_rules = statement4.isNull(cnameRepeat_rules) ? null : statement4.getString(cnameRepeat_rules);
                        long last_played_position_ms = statement4.getLong(cnameLast_played_position_ms);
                        Integer status;
                        if (statement4.isNull(cnameStatus)) {
                            status = null;
                        } else {
                            status = new Integer((int) statement4.getLong(cnameStatus));
                        }
                        // A null from the status converter is treated as corrupt data and throws,
                        // so callers get either a complete Recording, null for a missing id, or an
                        // exception.
                        RecordingStatus recordingStatus2 = Converters.toRecordingStatus(status);
                        if (recordingStatus2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.RecordingStatus', but it was NULL.");
                        }
                        TrackSelection trackSelection5 = Converters.toTrackSelection(statement4.isNull(cnameAudio_track_selection) ? null : statement4.getString(cnameAudio_track_selection));
                        TrackSelection trackSelection6 = Converters.toTrackSelection(statement4.isNull(cnameVideo_track_selection) ? null : statement4.getString(cnameVideo_track_selection));
                        TrackSelection trackSelection7 = Converters.toTrackSelection(statement4.isNull(cnameClosed_captions_selection) ? null : statement4.getString(cnameClosed_captions_selection));
                        Integer display_mode;
                        if (statement4.isNull(cnameDisplay_mode)) {
                            display_mode = null;
                        } else {
                            display_mode = new Integer((int) statement4.getLong(cnameDisplay_mode));
                        }
                        DisplayMode displayMode3 = Converters.toDisplayMode(display_mode);
                        if (displayMode3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                        }
                        // Written as a single conditional but with the same effect as the if/else
                        // form in branch 0: a NULL offset becomes null, otherwise the narrowed int
                        // is boxed.
                        Integer audio_offset = statement4.isNull(cnameAudio_offset) ? null : new Integer((int) statement4.getLong(cnameAudio_offset));
                        result = new Recording(id, parent_id, start_seconds, stop_seconds, file_path, channel_id, original_channel_name, program_start_seconds, program_stop_seconds, program_title, program_desc, custom_recording_name, repeat_rules, last_played_position_ms, recordingStatus2, trackSelection5, trackSelection6, trackSelection7, displayMode3, audio_offset);
                    }
                } finally {
                    // Closes the statement even when one of the IllegalStateExceptions above is
                    // thrown.
                    statement4.close();
                }
                return result;
            }
            // Runs the same by-id query and mapping as branch 1 and returns a Recording or null
            // under identical rules.
            case 2: {
                AppDatabase appDatabase7 = (AppDatabase) this.database;
                ResultChecks.throwOnFailure(obj);
                String querySql3 = "SELECT * FROM recordings WHERE id == ?";
                SqlStatement statement8 = appDatabase7.compileStatement(querySql3);
                Object result = null;
                try {
                    // this.id is again taken as the recording's primary key.
                    statement8.bindLong(this.id, 1);

                    int jcolumnId = SQLiteStatementUtil.getColumnIndex(statement8, "id");
                    int jcolumnParent_id = SQLiteStatementUtil.getColumnIndex(statement8, "parent_id");
                    int jcolumnStart_seconds = SQLiteStatementUtil.getColumnIndex(statement8, "start_seconds");
                    int jcolumnStop_seconds = SQLiteStatementUtil.getColumnIndex(statement8, "stop_seconds");
                    int jcolumnFile_path = SQLiteStatementUtil.getColumnIndex(statement8, "file_path");
                    int jcolumnChannel_id = SQLiteStatementUtil.getColumnIndex(statement8, "channel_id");
                    int jcolumnOriginal_channel_name = SQLiteStatementUtil.getColumnIndex(statement8, "original_channel_name");
                    int jcolumnProgram_start_seconds = SQLiteStatementUtil.getColumnIndex(statement8, "program_start_seconds");
                    int jcolumnProgram_stop_seconds = SQLiteStatementUtil.getColumnIndex(statement8, "program_stop_seconds");
                    int jcolumnProgram_title = SQLiteStatementUtil.getColumnIndex(statement8, "program_title");
                    int jcolumnProgram_desc = SQLiteStatementUtil.getColumnIndex(statement8, "program_desc");
                    int jcolumnCustom_recording_name = SQLiteStatementUtil.getColumnIndex(statement8, "custom_recording_name");
                    int jcolumnRepeat_rules = SQLiteStatementUtil.getColumnIndex(statement8, "repeat_rules");
                    int jcolumnLast_played_position_ms = SQLiteStatementUtil.getColumnIndex(statement8, "last_played_position_ms");
                    int jcolumnStatus = SQLiteStatementUtil.getColumnIndex(statement8, "status");
                    int jcolumnAudio_track_selection = SQLiteStatementUtil.getColumnIndex(statement8, "audio_track_selection");
                    int jcolumnVideo_track_selection = SQLiteStatementUtil.getColumnIndex(statement8, "video_track_selection");
                    int jcolumnClosed_captions_selection = SQLiteStatementUtil.getColumnIndex(statement8, "closed_captions_selection");
                    int jcolumnDisplay_mode = SQLiteStatementUtil.getColumnIndex(statement8, "display_mode");
                    int jcolumnAudio_offset = SQLiteStatementUtil.getColumnIndex(statement8, "audio_offset");
                    // With no matching id the block is skipped and null is returned after the
                    // statement is closed.
                    if (statement8.moveToNext()) {
                        long id3 = statement8.getLong(jcolumnId);
                        Long parent_id3;
                        if (statement8.isNull(jcolumnParent_id)) {
                            parent_id3 = null;
                        } else {
                            parent_id3 = new Long(statement8.getLong(jcolumnParent_id));
                        }
                        long start_seconds3 = statement8.getLong(jcolumnStart_seconds);
                        long stop_seconds3 = statement8.getLong(jcolumnStop_seconds);
                        String file_path3 = statement8.getString(jcolumnFile_path);
                        Long channel_id3;
                        if (statement8.isNull(jcolumnChannel_id)) {
                            channel_id3 = null;
                        } else {
                            channel_id3 = new Long(statement8.getLong(jcolumnChannel_id));
                        }
                        String original_channel_name3 = statement8.getString(jcolumnOriginal_channel_name);
                        Long program_start_seconds;
                        if (statement8.isNull(jcolumnProgram_start_seconds)) {
                            program_start_seconds = null;
                        } else {
                            program_start_seconds = new Long(statement8.getLong(jcolumnProgram_start_seconds));
                        }
                        Long program_stop_seconds;
                        if (statement8.isNull(jcolumnProgram_stop_seconds)) {
                            program_stop_seconds = null;
                        } else {
                            program_stop_seconds = new Long(statement8.getLong(jcolumnProgram_stop_seconds));
                        }
                        String program_title3 = statement8.isNull(jcolumnProgram_title) ? null : statement8.getString(jcolumnProgram_title);
                        String program_desc3 = statement8.isNull(jcolumnProgram_desc) ? null : statement8.getString(jcolumnProgram_desc);
                        String custom_recording_name3 = statement8.isNull(jcolumnCustom_recording_name) ? null : statement8.getString(jcolumnCustom_recording_name);
                        String repeat_rules3 = statement8.isNull(jcolumnRepeat_rules) ? null : statement8.getString(jcolumnRepeat_rules);
                        long last_played_position_ms3 = statement8.getLong(jcolumnLast_played_position_ms);
                        Integer status3;
                        if (statement8.isNull(jcolumnStatus)) {
                            status3 = null;
                        } else {
                            status3 = new Integer((int) statement8.getLong(jcolumnStatus));
                        }
                        // Throws when the converter yields null, so a status that cannot be mapped
                        // never reaches the Recording constructor.
                        RecordingStatus recordingStatus = Converters.toRecordingStatus(status3);
                        if (recordingStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.RecordingStatus', but it was NULL.");
                        }

                        TrackSelection trackSelection = Converters.toTrackSelection(statement8.isNull(jcolumnAudio_track_selection) ? null : statement8.getString(jcolumnAudio_track_selection));
                        TrackSelection trackSelection12 = Converters.toTrackSelection(statement8.isNull(jcolumnVideo_track_selection) ? null : statement8.getString(jcolumnVideo_track_selection));
                        TrackSelection trackSelection13 = Converters.toTrackSelection(statement8.isNull(jcolumnClosed_captions_selection) ? null : statement8.getString(jcolumnClosed_captions_selection));
                        Integer display_mode3;
                        if (statement8.isNull(jcolumnDisplay_mode)) {
                            display_mode3 = null;
                        } else {
                            display_mode3 = new Integer((int) statement8.getLong(jcolumnDisplay_mode));
                        }

                        DisplayMode displayMode6 = Converters.toDisplayMode(display_mode3);
                        if (displayMode6 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
                        }
                        // A NULL audio offset yields null; otherwise the long is narrowed to int
                        // and boxed.
                        Integer num3;
                        if (!statement8.isNull(jcolumnAudio_offset)) {
                            int audioOffset = (int) statement8.getLong(jcolumnAudio_offset);
                            num3 = new Integer(audioOffset);
                        } else {
                            num3 = null;
                        }

                        // Arguments follow the same order as in the other two Recording branches;
                        // a mismatch here would silently put values into the wrong fields.
                        result = new Recording(
                                id3,
                                parent_id3,
                                start_seconds3,
                                stop_seconds3,
                                file_path3,
                                channel_id3,
                                original_channel_name3,
                                program_start_seconds,
                                program_stop_seconds,
                                program_title3,
                                program_desc3,
                                custom_recording_name3,
                                repeat_rules3,
                                last_played_position_ms3,
                                recordingStatus,
                                trackSelection,
                                trackSelection12,
                                trackSelection13,
                                displayMode6,
                                num3
                        );
                    }
                } finally {
                    // Releases the statement on every exit path of this branch.
                    statement8.close();
                }
                return result;
            }
            // Builds the lighter RecordingForList view of one recording, combining its own columns
            // with the channel's names and logos, the playlist's logo priority and the channel's
            // guide binding.
            case 3: {
                AppDatabase appDatabase8 = (AppDatabase) this.database;
                ResultChecks.throwOnFailure(obj);
                // Because the channels join is outer, a recording with no channel still passes the
                // c.deleted_time IS NULL test, since every channel column is NULL; a recording
                // whose channel has a deleted_time set is filtered out and the lookup returns
                // null. The logo columns are selected as length() values, so only their sizes, or
                // NULL when absent, reach Java.
                SqlStatement statement9 = appDatabase8.compileStatement(
                        "\n        SELECT r.id, r.start_seconds, r.stop_seconds, r.channel_id, c.name channel_name, c.custom_name custom_channel_name,\n        r.original_channel_name, length(c.logo) channel_logo_from_playlist_length, length(t.icon_url) channel_logo_from_tvg_length,\n        p.logos_priority channel_logos_priority, b.tvg_channel_id, r.program_title, r.custom_recording_name, r.repeat_rules, r.status\n        FROM recordings r\n        LEFT OUTER JOIN channels c ON r.channel_id == c.id\n        LEFT OUTER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        WHERE r.id == ? AND c.deleted_time IS NULL\n        "
                );
                Object result = null;
                try {
                    statement9.bindLong(this.id, 1);

                    // A channel bound to several guide channels joins into several rows; only the
                    // first is read, and with no ORDER BY which binding is returned is not fixed.
                    if (statement9.moveToNext()) {
                        // Columns are read by position 0 to 14, matching the order of the SELECT
                        // list, so reordering or inserting a selected column shifts every later
                        // read.
                        long recordingId = statement9.getLong(0);
                        long startSeconds = statement9.getLong(1);
                        long stopSeconds = statement9.getLong(2);
                        Long channelId;
                        if (statement9.isNull(3)) {
                            channelId = null;
                        } else {
                            channelId = new Long(statement9.getLong(3));
                        }
                        // Channel name and custom name can be NULL both from the data and from the
                        // outer join finding no channel.
                        String channelName = statement9.isNull(4) ? null : statement9.getString(4);
                        String customChannelName = statement9.isNull(5) ? null : statement9.getString(5);
                        // original_channel_name comes from the recordings table itself and is read
                        // without a NULL check.
                        String originalChannelName = statement9.getString(6);
                        // Both logo lengths stay nullable: NULL when there is no logo or no joined
                        // row, otherwise the byte or character count that SQLite's length() gives,
                        // narrowed to int.
                        Integer logoFromPlaylistLength;
                        if (statement9.isNull(7)) {
                            logoFromPlaylistLength = null;
                        } else {
                            logoFromPlaylistLength = new Integer((int) statement9.getLong(7));
                        }
                        Integer logoFromTvgLength;
                        if (statement9.isNull(8)) {
                            logoFromTvgLength = null;
                        } else {
                            logoFromTvgLength = new Integer((int) statement9.getLong(8));
                        }
                        Integer logosPriorityValue;
                        if (statement9.isNull(9)) {
                            logosPriorityValue = null;
                        } else {
                            logosPriorityValue = new Integer((int) statement9.getLong(9));
                        }
                        // Unlike the status, a null priority from the converter is not checked and
                        // is passed to RecordingForList as is, which also covers recordings
                        // without a playlist.
                        LogosPriority logosPriority = Converters.toLogosPriority(logosPriorityValue);
                        // tvg_channel_id is NULL when the channel has no guide binding or there is
                        // no channel at all.
                        Long tvgChannelId;
                        if (statement9.isNull(10)) {
                            tvgChannelId = null;
                        } else {
                            tvgChannelId = new Long(statement9.getLong(10));
                        }
                        String program_title = statement9.isNull(11) ? null : statement9.getString(11);
                        String custom_recording_name4 = statement9.isNull(12) ? null : statement9.getString(12);
                        String repeat_rules4 = statement9.isNull(13) ? null : statement9.getString(13);
                        // Starts as null and is replaced only when the status column holds a
                        // value.
                        Integer statusValue = null;
                        if (!statement9.isNull(14)) {
                            statusValue = new Integer((int) statement9.getLong(14));
                        }
                        // Throws when the converter yields null, matching the status rule in the
                        // Recording branches.
                        RecordingStatus recordingStatus7 = Converters.toRecordingStatus(statusValue);
                        if (recordingStatus7 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.RecordingStatus', but it was NULL.");
                        }
                        // Fifteen values in the order they were read from positions 0 to 14.
                        result = new RecordingForList(
                                recordingId,
                                startSeconds,
                                stopSeconds,
                                channelId,
                                channelName,
                                customChannelName,
                                originalChannelName,
                                logoFromPlaylistLength,
                                logoFromTvgLength,
                                logosPriority,
                                tvgChannelId,
                                program_title,
                                custom_recording_name4,
                                repeat_rules4,
                                recordingStatus7
                        );
                    }
                } finally {
                    // Closes the statement whether a row was found, none matched or the status
                    // check threw.
                    statement9.close();
                }
                return result;
            }
            // Handles label 4 and every other label create maps to 4; it reads only the status
            // column of the recording with this.id.
            default: {
                AppDatabase appDatabase = (AppDatabase) this.database;
                ResultChecks.throwOnFailure(obj);
                // Selecting a single column lets position 0 be used directly without a name
                // lookup.
                SqlStatement statement = appDatabase.compileStatement("SELECT status FROM recordings WHERE id == ?");
                RecordingStatus recordingStatus = null;
                try {
                    statement.bindLong(this.id, 1);

                    // No matching id skips the block and leaves recordingStatus null.
                    if (statement.moveToNext()) {
                        Integer status = statement.isNull(0)
                                ? null
                                : new Integer((int) statement.getLong(0));

                        // No IllegalStateException here: whatever the converter returns, including
                        // null for a NULL or unmapped status, is returned as is.
                        recordingStatus = Converters.toRecordingStatus(status);
                    }
                } finally {
                    statement.close();
                }
                // Null therefore stands both for a missing recording and for a status the
                // converter maps to null, and callers cannot tell the two apart from this value.
                return recordingStatus;
            }
        }
    }
}
