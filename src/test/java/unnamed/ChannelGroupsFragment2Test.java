package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player's channel panel opens its group list (ChannelGroupsFragment2, scope 2), which lists
 * the playlist's groups from the app database; in the player it has no guide above it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelGroupsFragment2Test {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** The group names the list shows, once it holds count rows (the groups are read on the IO dispatcher). */
    static List<String> awaitGroupNames(ChannelGroupsFragment2 groups, int count) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100 && names.size() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            names.clear();
            PlaylistGroupAdapter adapter = (PlaylistGroupAdapter) groups.getBinding().gridView.getAdapter();
            if (adapter != null) {
                for (GroupRow row : adapter.items()) {
                    if (row.data.type == ChannelGroupType.GROUP) {
                        names.add(row.groupName);
                    }
                }
            }
        }
        return names;
    }

    /** A playlist with the groups News (second in the playlist) and Films (first). */
    static void storePlaylistWithTwoGroups() {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 2, 0, 0, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom, position_in_playlist) VALUES (1, 1, 'News', 0, 2)");
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom, position_in_playlist) VALUES (2, 1, 'Films', 0, 1)");
    }

    /**
     * The player's channel panel (PlayerChannelsFragment) with only its group list: the panel's
     * programmes list (PlayerProgramsFragment) reads AppPreferences in onCreate, which can't
     * initialise here (README), so the list is added to a plain panel as the panel adds it.
     */
    public static final class Panel extends Fragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getChildFragmentManager().beginTransaction().add(R.id.id00e8, ChannelGroupsFragment2.newGroupsFragment(2)).commit();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.setId(R.id.id00e8);
            return root;
        }
    }

    @Test
    public void playerPanelListsTheGroups() throws Exception {
        storePlaylistWithTwoGroups();
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Panel panel = new Panel();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ChannelGroupsFragment2 groups = (ChannelGroupsFragment2) panel.getChildFragmentManager().findFragmentById(R.id.id00e8);
        assertEquals(List.of("Films", "News"), awaitGroupNames(groups, 2));
    }
}
