package ar.zalvilin.core.data.database;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChannelRow;
import unnamed.ChannelToDelete;
import unnamed.ChannelUpdateName;
import unnamed.DaoSuspendLambda;
import unnamed.Playlist;
import unnamed.PlaylistLoader;
import unnamed.QueryRunner;
import unnamed.SwitchingUpdateAdapter;

/**
 * A stored playlist and its channels come back from TvPlayerDatabase through the DAO blocks run by
 * QueryRunner: the playlist by id (PlaylistLoader), and the channels of a group (DaoSuspendLambda
 * op 0) with their playlist, without the hidden one while the visibility filter applies. A
 * playlist update's writes go through the DAO's update adapters: a renamed channel comes back
 * under its new name and a channel marked deleted no longer comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredListsTest {

    @Test
    public void playlistChannelsOfAGroupAreReadBack() {
        TvPlayerDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db")
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 3, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom) VALUES (10, 1, 'News', 0)");
        String[] names = {"One", "Two", "Hidden"};
        for (int i = 0; i < names.length; i++) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                    + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, 'http://localhost/s', '', '', '', 0, 0, '', '', ?, ?, 0, 0, 0, 0, 0, 0, 0, '', '')",
                    new Object[]{i + 1, names[i], i, i < 2 ? 1 : 0});
            sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (?, 10)", new Object[]{i + 1});
        }

        Playlist playlist = (Playlist) QueryRunner.run(db, true, false, new PlaylistLoader(1L, db.programDao(), null, 0));
        assertEquals("Home", playlist.name);
        assertEquals("http://localhost/home.m3u", playlist.url);
        assertEquals(3, playlist.channelCount);

        DBUtil.performBlocking(db, false, true, connection -> {
            new SwitchingUpdateAdapter(2).execute(connection, Collections.singletonList(new ChannelUpdateName(2L, "Two HD")));
            return new SwitchingUpdateAdapter(3).execute(connection, Collections.singletonList(new ChannelToDelete(1L, 1000L)));
        });

        @SuppressWarnings("unchecked")
        List<ChannelRow> rows = (List<ChannelRow>) QueryRunner.run(db, true, false, new DaoSuspendLambda(10L, true, null, 0));

        assertEquals(1, rows.size());
        assertEquals("Two HD", rows.get(0).name);
        assertEquals("Home", rows.get(0).playlistName);
        assertEquals(1, rows.get(0).positionInGroup);
        db.close();
    }
}
