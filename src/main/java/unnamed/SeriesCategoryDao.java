package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The queries of series_categories (the categories of each playlist's series) in
 * TvPlayerDatabase: the blocks that take this DAO run on a connection of database, and the flows
 * watch its tables.
 */
public final class SeriesCategoryDao {
    public final RoomDatabase database;
    public final TableInsertionAdapter insertAdapter;
    public final SwitchingUpdateAdapter updateAdapter;
    /** Marks categories deleted (DeletedSeriesCategory: id and deleted_time). */
    public final SwitchingUpdateAdapter deletionAdapter;

    public SeriesCategoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TableInsertionAdapter(17);
        this.updateAdapter = new SwitchingUpdateAdapter(16);
        this.deletionAdapter = new SwitchingUpdateAdapter(17);
    }

    /**
     * The series categories of a playlist, with those marked deleted only when includeDeleted is
     * set (the syncer reads them to keep their ids, and matches against live ones only).
     */
    public final List<SeriesCategory2> loadCategories(long playlistId, boolean includeDeleted) {
        Function2<Object, Object, Object> block = (db, completion) -> {
            SqlStatement statement = ((AppDatabase) db).prepare(
                    "\n        SELECT * FROM series_categories\n        WHERE playlist_id == ? AND (? == 1 OR deleted_time IS NULL)\n        ");
            try {
                statement.bindLong(playlistId, 1);
                statement.bindLong(includeDeleted ? 1 : 0, 2);
                int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int playlist = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlist_id");
                int xcId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "xc_id");
                int stalkerId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_id");
                int stalkerGenreId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_genre_id");
                int stalkerType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stalker_type");
                int itemCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_count");
                int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int visible = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_visible");
                int manualPosition = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manual_position");
                int position = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position_in_playlist");
                int lastModified = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_series_last_modified_time");
                int deleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_time");
                List<SeriesCategory2> rows = new ArrayList<>();
                while (statement.step()) {
                    rows.add(new SeriesCategory2(statement.getLong(id), statement.getLong(playlist),
                            statement.isNull(xcId) ? null : statement.getInt(xcId),
                            statement.isNull(stalkerId) ? null : statement.getLong(stalkerId),
                            statement.isNull(stalkerGenreId) ? null : statement.getLong(stalkerGenreId),
                            statement.isNull(stalkerType) ? null : statement.getText(stalkerType),
                            statement.isNull(itemCount) ? null : statement.getInt(itemCount),
                            statement.getText(name), statement.getLong(visible) != 0,
                            statement.isNull(manualPosition) ? null : statement.getInt(manualPosition),
                            statement.isNull(position) ? null : statement.getInt(position),
                            statement.isNull(lastModified) ? null : statement.getLong(lastModified),
                            statement.isNull(deleted) ? null : statement.getLong(deleted)));
                }
                return rows;
            } finally {
                statement.close();
            }
        };
        @SuppressWarnings("unchecked")
        List<SeriesCategory2> rows = (List<SeriesCategory2>) QueryRunner.run(database, true, false, block);
        return rows;
    }
}
