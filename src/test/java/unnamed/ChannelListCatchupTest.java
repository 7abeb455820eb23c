/*
 * Builds a playlist with Xtream Codes catch-up and two channels, one with its own catch-up hours
 * and one without. It shows the TV guide in a themed activity and selects the playlist's
 * all-channels group through the channels fragment's view model. It polls until both rows load,
 * then checks the catch-up values each channel got from its playlist and the number carried by the
 * second list entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A playlist's channel list (its all-channels group, as the guide's channels show it through
 * ChannelGroupController) reads each channel with its playlist's columns (LoadBlock 2, by column
 * name) and numbers the built list (LoadBlock 3): a channel without catch-up hours of its own
 * takes the playlist's, the user's override first; one with its own keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelListCatchupTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void channelsTakeTheirPlaylistsCatchup() throws Exception {
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // Playlist catch-up is 72 hours with a user override of 24, so the override is the value a
        // channel without its own hours should take.
        sqlite.execSQL("UPDATE playlists SET catchup_type = ?, catchup_hours = 72, user_catchup_hours = 24 WHERE id = 1",
                new Object[]{CatchupType.XTREAM_CODES.code});
        // Archive has 12 hours of its own; Live has null, so it must fall back to the playlist's
        // values.
        for (Object[] channel : new Object[][]{{5, "Archive", 12}, {6, "Live", null}}) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, catchup_hours, position_in_playlist, position_in_group, is_visible, is_blocked, is_favorite,"
                    + " last_turn_on_time, last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, 'http://localhost/s', '', '', '', 0, 0, '', '', ?, ?, 0, 1, 0, 0, 0, 0, 0, 0, 0, '', '')",
                    new Object[]{channel[0], channel[1], channel[2], channel[0]});
        }
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.setTheme(R.style.style03ed);
        // With force false, applyStyle adds the second style's attributes only where the theme
        // does not set them already.
        activity.getTheme().applyStyle(R.style.style04a0, false);
        TvGuideFragment guide = TvGuideFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide, "tv_guide").commitNow();
        TvGuideChannelsFragment channels = guide.getChannelsFragment();

        // Selecting the all-channels group of playlist 1 starts the load that fills channelData.
        channels.getViewModel().selectGroup(new ChannelGroupData(ChannelGroupType.ALL_CHANNELS, 1L, 0L));
        List rows = null;
        // The rows arrive asynchronously, so this idles the main looper and sleeps 50 ms up to 100
        // times (about 5 s) until two rows appear.
        for (int i = 0; i < 100 && (rows == null || rows.size() != 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rows = channels.channelData;
            Thread.sleep(50);
        }
        assertEquals(2, rows.size());
        ChannelForTvGuide archive = ((ChannelRowModel) rows.get(0)).channel;
        ChannelForTvGuide live = ((ChannelRowModel) rows.get(1)).channel;
        assertEquals("Archive", archive.name);
        // Live carries the playlist's own type and hours unchanged.
        assertEquals(CatchupType.XTREAM_CODES, live.playlistCatchupType);
        assertEquals(Integer.valueOf(72), live.playlistCatchupHours);
        // Live has no hours of its own, so it takes the user override of 24 rather than the
        // playlist's 72.
        assertEquals(24, live.effectiveCatchupHours);
        // Archive keeps its own 12 even though the playlist offers 24 and 72.
        assertEquals(12, archive.effectiveCatchupHours);
        // The list's rows carry their numbers, which strict mode shows before the names.
        ChannelsData list = (ChannelsData) channels.getViewModel().channelsFlow.getValue();
        // The second entry, Live, is numbered "2" in its groupTitle.
        assertEquals("2", ((ChannelEntry) list.items.get(1)).groupTitle);
    }
}
