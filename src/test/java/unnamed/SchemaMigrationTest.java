/*
 * Runs one schema migration step on a bare SQLite database and checks that it keeps the rows it
 * rebuilds. The step is SchemaMigration(37, 38, 29), run through Room's Migration entry point. The
 * database's tables are built by hand in their pre-step shape, and one playlist row is inserted.
 * After the step, the test checks that the row keeps its name and position and has a null
 * stalker_token, and that channels has a stalker_id column.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A migration step runs through Room's Migration entry point and keeps the rows it rebuilds. */
@RunWith(RobolectricTestRunner.class)
public class SchemaMigrationTest {

    @Test
    public void stalkerStepRebuildsPlaylistsAndKeepsTheirRows() {
        // The callback's onCreate and onUpgrade do nothing, so the helper makes no tables and the
        // schema comes only from the statements below.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(30) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // The playlists table as it stands before the step: 35 columns, with position last and no
        // stalker_token.
        db.execSQL("CREATE TABLE `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_vod` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, `include_vod` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, `is_expanded_in_movies` INTEGER NOT NULL, `is_expanded_in_series` INTEGER NOT NULL, `tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `server_timezone` TEXT, `expiration_date` INTEGER, `max_connections` INTEGER, `catchup_type` INTEGER, `catchup_days` INTEGER, `catchup_source` TEXT, `user_catchup_type` INTEGER, `user_catchup_days` INTEGER, `user_catchup_time_offset` INTEGER, `is_visible_in_all_channels` INTEGER NOT NULL, `is_visible_in_all_favorites` INTEGER NOT NULL, `logos_priority` INTEGER NOT NULL, `prev_groups_sorting` INTEGER NOT NULL, `groups_sorting` INTEGER NOT NULL, `prev_movie_groups_sorting` INTEGER NOT NULL, `movie_groups_sorting` INTEGER NOT NULL, `prev_series_groups_sorting` INTEGER NOT NULL, `series_groups_sorting` INTEGER NOT NULL, `main_tvg_source_id` INTEGER, `additional_tvg_source_id` INTEGER, `use_default_as_main_tvg_source` INTEGER NOT NULL, `use_default_as_additional_tvg_source` INTEGER NOT NULL, `position` INTEGER)");
        // The channels table is cut down to id and name; the step is expected to add stalker_id to
        // it.
        db.execSQL("CREATE TABLE `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // The values fill all 35 columns in order, ending with position 3. The id 7 lets the check
        // below find this row again after the table is rebuilt.
        db.execSQL("INSERT INTO playlists VALUES (7, 'Home', 'http://h/p.m3u', 0, 1, 1, 1, 0, 0, 0, '', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1, 1, 0, 1, 1, 1, 1, 1, 1, NULL, NULL, 1, 1, 3)");

        // DBUtil.toSQLiteConnection wraps the open SupportSQLiteDatabase as the connection that
        // migrate takes.
        new SchemaMigration(37, 38, 29).migrate(DBUtil.toSQLiteConnection(db));

        // Naming stalker_token makes this query fail unless the rebuilt table has that column; the
        // row it finds must keep its old name and position.
        try (Cursor c = db.query("SELECT name, position, stalker_token FROM playlists WHERE id = 7")) {
            assertTrue(c.moveToFirst());
            assertEquals("Home", c.getString(0));
            assertEquals(3, c.getInt(1));
            assertTrue(c.isNull(2));
        }
        // This query fails if stalker_id was not added, and a column count of one confirms that
        // the result holds only that column.
        try (Cursor c = db.query("SELECT stalker_id FROM channels")) {
            assertEquals(1, c.getColumnCount());
        }
        helper.close();
    }
}
