/*
 * Checks that the guide's Favourites group lists only channels stored with is_favorite = 1. The
 * test stores a playlist with groups through ChannelGroupsFragment2Test's helper and links two
 * channels to group 1, one of them a favourite. It reads the first emission of
 * ChannelQueries.observeGroupChannels for the Favourites group. That emission, wrapped in
 * GroupChannelsData, goes through ChannelGroupTransform, which yields the ChannelsData list whose
 * names are compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.SavedStateHandle;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.Collections;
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
 * The guide's Favourites group of a playlist lists its channels marked favourite (is_favorite = 1).
 * Its rows pass the guard's answer (ChannelQueries.observeGroupChannels' applyVisibility, 0 without
 * the guard library, which keeps them out here), so this begins past it: the group's rows as the
 * guide's group step reads them, built into the guide's list as its controller builds it
 * (ChannelGroupTransform).
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFavouritesTest {

    @After
    public void dropDatabase() {
        // Clearing the static after closing it makes the next test build and set its own database
        // rather than reach a closed one.
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void favouritesGroupListsTheFavouriteChannels() throws Exception {
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // Each triple is id, name and favourite flag; the id is also written as position_in_group,
        // and only the first channel is a favourite.
        for (Object[] channel : new Object[][]{{5, "News One", 1}, {6, "News Two", 0}}) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time,"
                    + " last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, 'http://localhost/s', '', '', '', 0, 0, '', '', ?, 1, 0, ?, 0, 0, 0, 0, 0, '', '')",
                    new Object[]{channel[0], channel[1], channel[0], channel[2]});
            sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (?, 1)", new Object[]{channel[0]});
        }
        AppSettings.init(RuntimeEnvironment.getApplication());
        ChannelGroupData favourites = new ChannelGroupData(ChannelGroupType.FAVORITES, 1L, 0L);

        // FlowKt.first takes the flow's first emission and cancels the collection, so runBlocking
        // returns rather than waiting for later table changes.
        Object rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(
                ChannelQueries.INSTANCE.observeGroupChannels(favourites, null, false, Collections.emptySet(), 1), c));
        ChannelGroupController controller = new ChannelGroupController(new SavedStateHandle());
        GroupChannelsData group = new GroupChannelsData(favourites, (List) rows);
        // The transform is invoked directly with runBlocking's continuation c, so the suspend call
        // has finished before its result is cast.
        ChannelsData list = (ChannelsData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new ChannelGroupTransform(null, controller, 1).invoke(group, c));

        List<String> names = new ArrayList<>();
        for (Object item : list.items) {
            names.add(((ChannelEntry) item).channel.name);
        }
        // News Two is linked to the same group but stored with is_favorite = 0, so its absence is
        // what shows the filter works.
        assertEquals(List.of("News One"), names);
    }
}
