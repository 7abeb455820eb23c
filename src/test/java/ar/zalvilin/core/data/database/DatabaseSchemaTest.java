/*
 * Opens each of the two Room databases under Robolectric, wraps its writable SupportSQLiteDatabase
 * as an SQLiteConnection, and asks the RoomOpenDelegate made by DatabaseSchemaDelegate to validate
 * the live schema. Each test then changes or uses the open database to show the check has effect:
 * dropping an index must make validation fail, and an inserted programme must be findable through
 * the full-text table.
 */
package ar.zalvilin.core.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseSchemaDelegate;

/** Both databases open through their _Impl and DatabaseSchemaDelegate, and pass its schema check. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseSchemaTest {

    @Test
    public void tvPlayerDatabaseOpensAndPassesTheSchemaCheck() {
        Application app = RuntimeEnvironment.getApplication();
        TvPlayerDatabase_Impl db = (TvPlayerDatabase_Impl) Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").build();
        // Asking for the writable database opens the file and lets Room create the tables, so the
        // schema exists before it is validated.
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        // The validation reads through an SQLiteConnection, so the support database is wrapped
        // rather than reopened.
        SQLiteConnection connection = DBUtil.toSQLiteConnection(sqlite);
        RoomOpenDelegate schema = new DatabaseSchemaDelegate(db).toRoomDelegate();
        RoomOpenDelegate.ValidationResult result = schema.onValidateSchema(connection);
        // On failure, expectedFoundMsg describes what was expected against what was found.
        assertTrue(result.expectedFoundMsg, result.isValid);

        // A missing index is a schema difference.
        sqlite.execSQL("DROP INDEX `index_channels_is_favorite`");
        // The same delegate and connection are reused, so the second check sees the dropped index
        // without reopening the database.
        assertFalse(schema.onValidateSchema(connection).isValid);
        db.close();
    }

    @Test
    public void tvgProgramsDatabaseOpensAndPassesTheSchemaCheck() {
        Application app = RuntimeEnvironment.getApplication();
        TvgProgramsDatabase_Impl db = (TvgProgramsDatabase_Impl) Room.databaseBuilder(app, TvgProgramsDatabase.class, "TvgPrograms.db").build();
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        SQLiteConnection connection = DBUtil.toSQLiteConnection(sqlite);
        RoomOpenDelegate.ValidationResult result = new DatabaseSchemaDelegate(db).toRoomDelegate().onValidateSchema(connection);
        assertTrue(result.expectedFoundMsg, result.isValid);

        // The schema's triggers keep the full-text index in step with the programmes.
        sqlite.execSQL("INSERT INTO tvg_programs (tvg_channel_id, start_epoch_seconds, stop_epoch_seconds, title, `desc`) VALUES (1, 100, 200, 'Evening News', 'Headlines')");
        // Nothing writes tvg_programs_fts directly; one hit for 'news' shows the insert into
        // tvg_programs reached it.
        try (Cursor c = sqlite.query("SELECT docid FROM tvg_programs_fts WHERE tvg_programs_fts MATCH 'news'")) {
            assertEquals(1, c.getCount());
        }
        db.close();
    }
}
