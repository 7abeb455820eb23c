package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Static helpers the view models and settings screens share: flows that re-run a DAO block
 * whenever one of the named tables changes, and the keyboard of the text screens.
 */
public final class ChannelSortingSummary {

    private ChannelSortingSummary() {
    }

    /**
     * Emits the block's result once at collection and again after every change to one of tables.
     * The block is a suspend lambda that takes the connection (as AppDatabase); it runs on a
     * reader connection of db, outside any transaction.
     */
    public static Flow observeTables(RoomDatabase db, String[] tables, Function2 block) {
        return FlowUtil.createFlow(db, false, tables, connection -> AppDatabaseConnection.runBlock(block, connection));
    }

    /** {@link #observeTables} under the name the sources observers use. */
    public static Flow createFlow(RoomDatabase db, String[] tables, Function2 block) {
        return observeTables(db, tables, block);
    }

    /** {@link #observeTables} under the name the playlist view models use. */
    public static Flow queryFlow(RoomDatabase db, String[] tables, Function2 block) {
        return observeTables(db, tables, block);
    }

    /** {@link #observeTables} under the name the program lists use. */
    public static Flow query(RoomDatabase db, String[] tables, Function2 block) {
        return observeTables(db, tables, block);
    }

    /**
     * The keyboard's "previous" action on a text field of the host: the keyboard goes away and the
     * text stays as typed, unsaved, so the remote can move on from the field.
     */
    public static void applySummary(Fragment host, EditText editText) {
        InputMethodManager manager = editText.getContext().getSystemService(InputMethodManager.class);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
