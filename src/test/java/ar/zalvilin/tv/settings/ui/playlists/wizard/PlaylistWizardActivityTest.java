/*
 * Drives the playlist wizard activity under Robolectric. Three tests swap an in-memory Room
 * database into the static TvPlayerDatabase.instance, put an address on the clipboard, start the
 * wizard with the same Args extra and click its steps by action id through the shown and action
 * helpers. A read runs off the main thread, so those tests poll the main looper until the next
 * step or the read's result appears. They then query the playlist and guide tables directly with
 * SQL. Each finally block closes the database and clears the static, so no later test sees rows or
 * a closed instance left behind.
 */
package ar.zalvilin.tv.settings.ui.playlists.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.GuidedAction;
import androidx.room.Room;

import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.PlaylistFileServer;
import stubs.XtreamServer;
import unnamed.ActionDescriptor;
import unnamed.Dispatcher;
import unnamed.PlaylistArgs5;
import unnamed.PlaylistRequest;
import unnamed.PlaylistViewModelHolder;
import unnamed.PlaylistWizardFragment;
import unnamed.TelemetryUpdateInstall;

/**
 * Settings › Playlists › Add: the wizard reads the playlist pasted as an address from the stub
 * server, offers its guide address, and adds it under its own name with that guide; a server's link that names an
 * account is read and added as that Xtream Codes account; an empty address is refused.
 * The add stops after the playlist's row is stored: its channel write (PlaylistSyncer.updateLinks)
 * reads AppPreferences, which can't initialise without the guard library, so the wizard stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistWizardActivityTest {

    @Test
    public void playlistIsAddedByUrl() throws Exception {
        // Main-thread queries are allowed because the assertions below query the database from the
        // test thread, which Robolectric treats as the main thread.
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        // The wizard reaches the database through this static, so setting it here points every
        // write at the in-memory instance; the finally block sets it back to null.
        TvPlayerDatabase.instance = db;
        try (PlaylistFileServer server = (PlaylistFileServer) new PlaylistFileServer().start()) {
            String guide = server.baseUrl() + "/guide.xml";
            String url = server.baseUrl() + "/news.m3u";
            // The served playlist's quoted relative "/guide.xml" is swapped for the server's
            // absolute guide address, so its url-tvg is the exact string later expected in the
            // guide field and in tvg_urls.
            server.put("/news.m3u", PlaylistFileServer.PLAYLIST.replace("\"/guide.xml\"", "\"" + guide + "\""));
            RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                    .setPrimaryClip(ClipData.newPlainText("url", url));
            // As PlaylistsSettingsFragment's "addPlaylist" starts it.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistWizardActivity.class)
                    .putExtra("ar.zalvilin.tv.settings.Args", new PlaylistArgs5(0L, "", false));
            // setup() runs create, start and resume, so the first step fragment is already
            // committed under android.R.id.content when shown reads it.
            PlaylistWizardActivity wizard = Robolectric.buildActivity(PlaylistWizardActivity.class, intent).setup().get();
            Dispatcher source = shown(wizard);
            // The order matters: paste fills the address field from the clipboard, and only then
            // does read have an address to load.
            source.onActionClicked(action(source, 101L)); // paste the address
            source.onActionClicked(action(source, 2L)); // read it

            Fragment guideStep = null;
            // The read answers on another thread; this waits up to 200 rounds of 25 ms, about 5 s,
            // running queued main-looper work each time until the shown fragment becomes the guide
            // step. On timeout the cast below fails.
            for (int i = 0; i < 200 && !(guideStep instanceof PlaylistWizardFragment); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                guideStep = shown(wizard);
            }
            PlaylistWizardFragment step = (PlaylistWizardFragment) guideStep;
            assertEquals(2, step.step);
            assertEquals(guide, step.getItemText(100L)); // its url-tvg
            step.onActionClicked(action(step, 4L)); // add
            // Runs the main-thread work the add posted, so the playlist row is written before the
            // queries below.
            shadowOf(Looper.getMainLooper()).idle();

            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT name, url, tvg_urls FROM playlists")) {
                assertEquals(1, c.getCount());
                c.moveToFirst();
                // With no name entered, the stored name is the last path segment of the address:
                // ".../news.m3u" gives "news.m3u".
                assertEquals("news.m3u", c.getString(0)); // no name given: the file's
                assertEquals(url, c.getString(1));
                assertEquals(guide, c.getString(2));
            }
            // Its guide address is the XMLTV source that the guide update reads, assigned to it.
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT s.url, s.type, s.playlist_id, p.url"
                    + " FROM playlist_tvg_source_assignments a JOIN tvg_sources s ON s.id == a.tvg_source_id JOIN playlists p ON p.id == a.playlist_id")) {
                assertEquals(1, c.getCount());
                c.moveToFirst();
                assertEquals(guide, c.getString(0));
                assertEquals(1, c.getInt(1));
                assertTrue(c.isNull(2));
                assertEquals(url, c.getString(3));
            }
        } finally {
            db.close();
            TvPlayerDatabase.instance = null;
        }
    }

    @Test
    public void xtreamCodesAccountIsAddedByItsLink() throws Exception {
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        try (XtreamServer server = (XtreamServer) new XtreamServer().start()) {
            // The link carries the account's username and password as query parameters, which the
            // wizard recognises as an account link rather than a plain playlist.
            String link = server.baseUrl() + "/get.php?username=" + XtreamServer.USERNAME + "&password=" + XtreamServer.PASSWORD;
            RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                    .setPrimaryClip(ClipData.newPlainText("url", link));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistWizardActivity.class)
                    .putExtra("ar.zalvilin.tv.settings.Args", new PlaylistArgs5(0L, "", false));
            PlaylistWizardActivity wizard = Robolectric.buildActivity(PlaylistWizardActivity.class, intent).setup().get();
            Dispatcher source = shown(wizard);
            source.onActionClicked(action(source, 101L)); // paste the link
            source.onActionClicked(action(source, 2L)); // read it: the account, from player_api.php

            Fragment next = null;
            for (int i = 0; i < 200 && !(next instanceof PlaylistWizardFragment); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                next = shown(wizard);
            }
            PlaylistWizardFragment step = (PlaylistWizardFragment) next;
            step.onActionClicked(action(step, 4L)); // add
            shadowOf(Looper.getMainLooper()).idle();

            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT name, url FROM playlists")) {
                assertEquals(1, c.getCount());
                c.moveToFirst();
                assertEquals(server.baseUrl().substring("http://".length()), c.getString(0)); // named by its server
                // An account is stored as "xc:" followed by JSON of its parameters, so the prefix
                // is cut off and the rest parsed with the app's Moshi instance.
                XtreamCodes.Params params = TelemetryUpdateInstall.moshi().adapter(XtreamCodes.Params.class)
                        .fromJson(c.getString(1).substring("xc:".length()));
                assertEquals(server.baseUrl(), params.serverUrl);
                assertEquals(XtreamServer.PASSWORD, params.password);
            }
        } finally {
            db.close();
            TvPlayerDatabase.instance = null;
        }
    }

    @Test
    public void anAddressWithNoPlaylistShowsTheReadError() throws Exception {
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        try (PlaylistFileServer server = (PlaylistFileServer) new PlaylistFileServer().start()) {
            // Nothing is registered at this path, so the read fails and the wizard must stay on
            // its reading step.
            String url = server.baseUrl() + "/gone.m3u"; // the server answers 404
            RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                    .setPrimaryClip(ClipData.newPlainText("url", url));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistWizardActivity.class)
                    .putExtra("ar.zalvilin.tv.settings.Args", new PlaylistArgs5(0L, "", false));
            PlaylistWizardActivity wizard = Robolectric.buildActivity(PlaylistWizardActivity.class, intent).setup().get();
            Dispatcher source = shown(wizard);
            source.onActionClicked(action(source, 101L)); // paste the address
            source.onActionClicked(action(source, 2L)); // read it
            shadowOf(Looper.getMainLooper()).idle();

            // The reading step is kept so that its view model and views can be checked after the
            // read fails.
            PlaylistRequest reading = (PlaylistRequest) wizard.getSupportFragmentManager().findFragmentById(android.R.id.content);
            PlaylistViewModelHolder read = (PlaylistViewModelHolder) reading.playlistViewModel.getValue();
            // Waits up to about 5 s for the read's result to land in the completer LiveData; a
            // null value means the read is still running.
            for (int i = 0; i < 200 && read.completer.getValue() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The reading step stays, with the read's error under the address; nothing is added.
            assertTrue(shown(wizard) == reading);
            // The description shows the address, a blank line, and the message of the error the
            // read produced.
            assertEquals(url + "\n\n" + ((PlaylistViewModelHolder.LoadingResult) read.completer.getValue()).error.getMessage(),
                    ((android.widget.TextView) reading.views.getDescriptionView()).getText().toString());
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT id FROM playlists")) {
                assertEquals(0, c.getCount());
            }
        } finally {
            db.close();
            TvPlayerDatabase.instance = null;
        }
    }

    @Test
    public void anEmptyAddressIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistWizardActivity.class)
                .putExtra("ar.zalvilin.tv.settings.Args", new PlaylistArgs5(0L, "", false));
        Dispatcher source = shown(Robolectric.buildActivity(PlaylistWizardActivity.class, intent).setup().get());
        // Id 100 is the address field; leanback keeps an edit's text in the action's description.
        GuidedAction field = source.getActions().stream().filter(a -> a.getId() == 100L).findFirst().get();

        // As leanback ends an edit of the address field: blank stays on the field, an address goes on to Load.
        field.setDescription("  ");
        // Whitespace alone counts as empty, so the wizard keeps focus on the field; an address
        // without a scheme is accepted and leads on to action 2, Load.
        assertEquals(GuidedAction.ACTION_ID_CURRENT, source.onGuidedActionEditedAndProceed(field));
        field.setDescription("tv.test/list.m3u");
        assertEquals(2L, source.onGuidedActionEditedAndProceed(field));
    }

    /**
     * The wizard shows one step at a time in android.R.id.content, so the fragment there is the
     * current step.
     */
    private static Dispatcher shown(PlaylistWizardActivity wizard) {
        return (Dispatcher) wizard.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Looks an action up by id among the step's listed actions first, then its button actions, and
     * fails the test when neither has it.
     */
    private static ActionDescriptor action(Dispatcher step, long id) {
        for (ActionDescriptor a : step.items) {
            if (a.timestamp == id) return a;
        }
        for (ActionDescriptor a : step.focusItems) {
            if (a.timestamp == id) return a;
        }
        throw new AssertionError("no action " + id);
    }
}
