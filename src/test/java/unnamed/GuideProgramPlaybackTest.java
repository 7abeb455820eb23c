package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A programme chosen in the TV guide opens in the player the guide holds: an ended programme of a
 * channel with a catch-up source plays its window from the archive (PlaylistUpdateContinuation,
 * as the guide's play hands it on: TvGuideChannelsFragment.playProgram); without a catch-up source
 * the channel plays live, and a channel removed since the guide listed it plays nothing. The
 * guide's own play (DetailTransitionCoroutine 2) waits for premium, unpaid here, so the test
 * begins past that check.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideProgramPlaybackTest {

    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    @After
    public void dropDatabase() {
        // The guide's players leave the session's list (PlayerFragment.sessionPlayers) with their views.
        controller.destroy();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void endedProgrammePlaysFromTheArchiveElseLive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // Channel 5 has an archive (catch-up type AUTO, a week), channel 6 none.
        for (Object[] channel : new Object[][]{{5, "News One", 2, "http://tv.test/news/{utc}-{duration}.ts"}, {6, "News Two", null, null}}) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, catchup_type, catchup_hours, catchup_source, position_in_group, is_visible, is_blocked,"
                    + " is_favorite, last_turn_on_time, last_group_type_id, last_group_playlist_id, watch_time, display_mode,"
                    + " user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, 'http://localhost/live' || ?, '', '', '', 0, 0, '', '', ?, 168, ?, ?, 1, 0, 0, 0, 0, 0, 0, 1, '', '')",
                    new Object[]{channel[0], channel[1], channel[0], channel[2], channel[3], channel[0]});
            sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (?, 1)", new Object[]{channel[0]});
        }
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        // Not made visible: a drawn row loads its programme slots, whose gap filling never ends here (README).
        controller = Robolectric.buildActivity(FragmentActivity.class).create().start().resume();
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.style03ed);
        activity.getTheme().applyStyle(R.style.style04a0, false); // the default accent, as ThemedActivity adds it
        new ViewModelProvider(activity).get(VmSettings.class).isFirstRun();
        TvGuideFragment guide = TvGuideFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide, "tv_guide").commitNow();
        // The guide's player, as MainActivity.attachPlayerFragment adds it.
        guide.getChildFragmentManager().beginTransaction().add(R.id.id00eb, PlayerHostFactory.create()).commitNow();
        PlayerHostFragment host = (PlayerHostFragment) guide.getPlayerFragment();

        ChannelGroupsFragment2 groups = guide.getGroupsFragment();
        ChannelGroupsFragment2Test.awaitGroupNames(groups, 2);
        TvGuideChannelsFragment channels = guide.getChannelsFragment();
        channels.getViewModel().selectGroup(newsGroup(groups));
        List rows = awaitRows(channels, 2);

        long start = (System.currentTimeMillis() / 1000L / 3600L - 3L) * 3600L;
        TvGuideProgram ended = new TvGuideProgram(1L, start, start + 3600L);
        channels.playProgram(((ChannelRowModel) rows.get(0)).channel, ended, false, false, null, null);
        assertEquals("http://tv.test/news/" + start + "-3600.ts", awaitUrl(host, "http://tv.test/news/" + start + "-3600.ts"));

        // The switch hands the player the chosen channel's address once, not the one that played.
        List<String> handed = handedUrls(host.getPlayers().get(host.getSelectedIndex()));
        channels.playProgram(((ChannelRowModel) rows.get(1)).channel, ended, false, false, null, null);
        assertEquals("http://localhost/live6", awaitUrl(host, "http://localhost/live6"));
        assertEquals(List.of("http://localhost/live6"), handed);

        // A channel removed since the guide listed it has no details: nothing else plays.
        sqlite.execSQL("DELETE FROM channels WHERE id = 5");
        channels.playProgram(((ChannelRowModel) rows.get(0)).channel, ended, false, false, null, null);
        assertEquals("http://localhost/live6", awaitUrl(host, "http://tv.test/news/" + start + "-3600.ts"));
    }

    static ChannelGroupData newsGroup(ChannelGroupsFragment2 groups) {
        for (GroupRow row : ((PlaylistGroupAdapter) groups.getBinding().gridView.getAdapter()).items()) {
            if (row.groupName.equals("News")) {
                return row.data;
            }
        }
        throw new AssertionError("News is not listed");
    }

    static List awaitRows(TvGuideChannelsFragment channels, int count) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (channels.channelData != null && channels.channelData.size() == count) {
                return channels.channelData;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the guide never showed " + count + " rows");
    }

    /** The addresses handed to [player] from now on, in order. */
    static List<String> handedUrls(PlayerFragment player) {
        List<String> urls = new ArrayList<>();
        player.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                urls.add(item.localConfiguration.uri.toString());
            }
        });
        return urls;
    }

    /** The address the guide's selected player plays once it is the expected one (or the last seen). */
    static String awaitUrl(PlayerHostFragment host, String expected) throws Exception {
        String url = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            url = host.getPlayers().get(host.getSelectedIndex()).getCurrentUrl();
            if (expected.equals(url)) {
                return url;
            }
            Thread.sleep(50);
        }
        return url;
    }
}
