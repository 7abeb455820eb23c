/*
 * Stores three channels linked to one group and runs the channel DAO search directly with an index
 * query. It checks that "news" matches the two names with a word starting with it and that
 * "weather" matches none. The search helper wraps the word as a quoted prefix term and takes the
 * first list that the returned flow emits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The search screen's channel section past its index check (ChannelSearchSuspend, SearchState.indexReady;
 * README): a typed word is matched as a prefix of the channel names through the full-text index,
 * and a word that matches no name gives an empty section.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSearchTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** The channels found for a one-word text, in the form ChannelSearchSuspend gives the index. */
    @SuppressWarnings("unchecked")
    private static List<ChannelForTvGuide> search(String text) throws Exception {
        // The word is quoted and given a trailing asterisk, for example "news" becomes "news*",
        // which is a full-text prefix term.
        kotlinx.coroutines.flow.Flow<Object> found = TvPlayerDatabase.instance.channelDao().search("\"" + text + "*\"", false);
        // FlowKt.first waits for the flow's first emission and runBlocking blocks until it
        // arrives; the result is cast without a check.
        return (List<ChannelForTvGuide>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(found, c));
    }

    @Test
    public void channelsAreFoundByTheStartOfAWordOfTheirName() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 3, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // Group 10 is linked to every channel below.
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom) VALUES (10, 1, 'All', 0)");
        // "news" begins a word in "Evening News" and "Newsroom Kids" but no word in "Sport Two".
        String[] names = {"Evening News", "Sport Two", "Newsroom Kids"};
        for (int i = 0; i < names.length; i++) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                    + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, 'http://localhost/s', '', '', '', 0, 0, '', '', ?, 1, 0, 0, 0, 0, 0, 0, 2, '', '')",
                    new Object[]{i + 1, names[i], i});
            sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (?, 10)", new Object[]{i + 1});
        }

        List<ChannelForTvGuide> found = search("news");
        assertEquals(2, found.size());
        assertTrue(found.stream().anyMatch(c -> c.name.equals("Evening News")));
        assertTrue(found.stream().anyMatch(c -> c.name.equals("Newsroom Kids")));
        // A word that starts no name gives an empty list, not null.
        assertTrue(search("weather").isEmpty());
    }
}
