/*
 * Four tests drive a group's settings screens against a Room database that is set as
 * TvPlayerDatabase.instance. storeGroup stores group News (id 7) of playlist 1 in memory,
 * openGroupPanel hosts a BackHandlingFragment for that group and returns the child manager its
 * screens swap in, and helpers count the group's channel_group_options rows by flag. Because
 * stored changes land later, most checks poll the database or a summary, sleeping and idling the
 * looper between reads. Each test clears TvPlayerDatabase.instance in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A group's options: with parental control on, locking the group asks for the PIN (a wrong PIN is
 * refused and leaves the group as it was, the right one locks it); a group hidden from its options
 * leaves the channel group list.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsFragmentTest {

    /** A plain activity of the app's kind to hold the panel. */
    public static class Host extends HostActivity {
    }

    /**
     * A wrong PIN leaves the same dialog open and locks nothing; the right PIN closes the dialog,
     * shows the str0429 toast and sets is_blocked on the group's options row.
     */
    @Test
    public void lockingAGroupAsksForThePin() throws Exception {
        AppSettings.init(RuntimeEnvironment.getApplication());
        // Parental control on with PIN 1234 is the state in which the lock tap is expected to ask
        // for a PIN.
        AppSettings.setParentalControlsEnabled(true);
        AppSettings.parentalPin.set("1234");
        TvPlayerDatabase db = storeGroup();
        try {
            GroupSettingsFragment screen = (GroupSettingsFragment) openGroupPanel().findFragmentById(R.id.settings_panel);

            screen.onPreferenceTapped(screen.findPreference("toggleGroupBlocking"));
            idle();
            PinDialog pin = (PinDialog) screen.getChildFragmentManager().findFragmentByTag("pin_dialog");
            pin.submitPin("0000");
            idle();
            // assertSame shows that the wrong PIN kept the very same dialog rather than a new one.
            assertSame(pin, screen.getChildFragmentManager().findFragmentByTag("pin_dialog"));
            assertEquals(0, blockedRows(db));

            pin.submitPin("1234");
            // Polls up to 100 times, 20 ms apart, until the row is locked and the dialog is gone,
            // since both may land after submitPin returns.
            for (int i = 0; i < 100 && (blockedRows(db) == 0
                    || screen.getChildFragmentManager().findFragmentByTag("pin_dialog") != null); i++) {
                Thread.sleep(20);
                idle();
            }
            assertNull(screen.getChildFragmentManager().findFragmentByTag("pin_dialog"));
            assertEquals(screen.getString(R.string.str0429), ShadowToast.getTextOfLatestToast());
            assertEquals(1, blockedRows(db));
        } finally {
            // The database is in memory, so closing it discards it; clearing the instance keeps a
            // later test from reaching a closed database.
            db.close();
            TvPlayerDatabase.instance = null;
        }
    }

    /**
     * The group's external player screen, opened from the group panel's nested screen: "On" is
     * stored on the group's options, and the group's row shows it once back.
     */
    @Test
    public void externalPlayerChoiceIsKeptForTheGroup() throws Exception {
        AppSettings.init(RuntimeEnvironment.getApplication());
        TvPlayerDatabase db = storeGroup();
        try {
            // The manager is kept because the external player screen takes the options screen's
            // place in the same settings_panel container.
            FragmentManager panel = openGroupPanel();
            GroupSettingsFragment screen = (GroupSettingsFragment) panel.findFragmentById(R.id.settings_panel);
            screen.findPreference("useExternalPlayer").performClick();
            idle();
            ExternalPlayerSettingsFragment external = (ExternalPlayerSettingsFragment) panel.findFragmentById(R.id.settings_panel);

            // The column is read back as text, so the poll waits for the string 1 and not the
            // number.
            external.onPreferenceTreeClick(external.findPreference("useExternalPlayerOn"));
            for (int i = 0; i < 100 && !"1".equals(groupExternalPlayer(db)); i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals("1", groupExternalPlayer(db));

            // The options screen is looked up again rather than reused, so the check reads
            // whichever fragment now holds the container.
            panel.popBackStackImmediate();
            screen = (GroupSettingsFragment) panel.findFragmentById(R.id.settings_panel);
            String on = screen.getString(R.string.str0487);
            // String.valueOf turns a null summary into the text null, so the comparison fails
            // without throwing while the summary is unset.
            for (int i = 0; i < 100 && !on.equals(String.valueOf(screen.findPreference("useExternalPlayer").getSummary())); i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals(on, screen.findPreference("useExternalPlayer").getSummary());
        } finally {
            db.close();
            TvPlayerDatabase.instance = null;
        }
    }

    /** The hide confirmed: GroupActionJob 23, as onHideGroupConfirmed launches it for the screen's group. */
    @Test
    public void hiddenGroupLeavesTheGroupList() throws Exception {
        // The shared two-group store sets TvPlayerDatabase.instance itself, which finally then
        // closes and clears.
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        try {
            AppSettings.init(RuntimeEnvironment.getApplication());
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ChannelGroupsFragment2Test.Panel panel = new ChannelGroupsFragment2Test.Panel();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            ChannelGroupsFragment2 groups = (ChannelGroupsFragment2) panel.getChildFragmentManager().findFragmentById(R.id.id00e8);
            // Waits for both names, in this order, before either group is hidden.
            assertEquals(List.of("Films", "News"), ChannelGroupsFragment2Test.awaitGroupNames(groups, 2));

            // The options screen of the group News (id 1), which has no options row yet.
            ChannelListViewModel options = new ChannelListViewModel(new ChannelGroupData(ChannelGroupType.GROUP, 1L, 1L));
            // Runs job 23 to completion on this thread for group News (id 1), as the confirmed
            // hide launches it.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new GroupActionJob(1L, options, null, 23));

            // Only Films remains once the hide is stored and the list refreshes.
            assertEquals(List.of("Films"), ChannelGroupsFragment2Test.awaitGroupNames(groups, 1));
        } finally {
            TvPlayerDatabase.instance.close();
            TvPlayerDatabase.instance = null;
        }
    }

    /**
     * "Hide group" on the group's options asks first (the hide confirmation is on by default);
     * Hide stores the group as hidden (GroupActionJob 23 through onHideGroupConfirmed).
     */
    @Test
    public void hideFromTheOptionsAsksAndHidesTheGroup() throws Exception {
        AppSettings.init(RuntimeEnvironment.getApplication());
        TvPlayerDatabase db = storeGroup();
        try {
            GroupSettingsFragment screen = (GroupSettingsFragment) openGroupPanel().findFragmentById(R.id.settings_panel);

            // The loop keeps the last HideGroupDialog among the screen's children; question stays
            // null if none was shown.
            screen.onPreferenceTapped(screen.findPreference("hideGroup"));
            idle();
            HideGroupDialog question = null;
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                if (child instanceof HideGroupDialog) {
                    question = (HideGroupDialog) child;
                }
            }
            // No hidden row exists before Hide is pressed, so a row found afterwards comes from
            // the confirmation.
            assertEquals(0, hiddenRows(db));
            ((AlertDialog) question.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Up to 250 polls, 20 ms apart, which is about 5 s for the hide to be stored.
            for (int i = 0; i < 250 && hiddenRows(db) == 0; i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals(1, hiddenRows(db));
        } finally {
            db.close();
            TvPlayerDatabase.instance = null;
        }
    }

    /**
     * Counts group 7's options rows in playlist 1 that are stored hidden; with no options row the
     * count is 0.
     */
    private static int hiddenRows(TvPlayerDatabase db) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT id FROM channel_group_options WHERE playlist_id = 1 AND group_id = 7 AND is_visible = 0")) {
            return c.getCount();
        }
    }

    /** A playlist with the group News (id 7), in a fresh database. */
    private static TvPlayerDatabase storeGroup() {
        // Being in memory, each call starts from an empty database.
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Stub', 'http://tv.test/list.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // No channel_group_options row is stored here, so every count starts at 0 and a row
        // appears only once a change is written.
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom) VALUES (7, 1, 'News', 0)");
        return db;
    }

    /** The group settings panel as a group's options open it; answers its screens' fragment manager. */
    private static FragmentManager openGroupPanel() {
        BackHandlingFragment panel = new BackHandlingFragment();
        Bundle args = new Bundle();
        // The panel is given group 7 of playlist 1 through a ViewModelRef under the key args.
        args.putParcelable("args", new ViewModelRef(new ChannelGroupData(ChannelGroupType.GROUP, 1L, 7L)));
        panel.setArguments(args);
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        // Idling lets the panel put its first screen in place before its content fragment's child
        // manager is returned.
        idle();
        return ((Fragment) panel.getContentFragment()).getChildFragmentManager();
    }

    /**
     * Returns null while the group has no options row, otherwise the column as text, so 1 reads as
     * the string 1.
     */
    private static String groupExternalPlayer(TvPlayerDatabase db) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT use_external_player FROM channel_group_options WHERE playlist_id = 1 AND group_id = 7")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Counts group 7's options rows with is_blocked set: 0 before the right PIN, 1 after it.
     */
    private static int blockedRows(TvPlayerDatabase db) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT id FROM channel_group_options WHERE playlist_id = 1 AND group_id = 7 AND is_blocked = 1")) {
            return c.getCount();
        }
    }

    /** Lets the panel settle; the next tap comes long after (taps within half a second are dropped). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        ViewUtilsKt.lastKeyTime = 0L;
    }
}
