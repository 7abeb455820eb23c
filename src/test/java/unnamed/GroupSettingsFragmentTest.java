package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A group hidden from its group options (the hide confirmed: GroupActionJob 23, as
 * onHideGroupConfirmed launches it for the screen's group) leaves the channel group list.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsFragmentTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void hiddenGroupLeavesTheGroupList() throws Exception {
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelGroupsFragment2Test.Panel panel = new ChannelGroupsFragment2Test.Panel();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelGroupsFragment2 groups = (ChannelGroupsFragment2) panel.getChildFragmentManager().findFragmentById(R.id.id00e8);
        assertEquals(List.of("Films", "News"), ChannelGroupsFragment2Test.awaitGroupNames(groups, 2));

        // The options screen of the group News (id 1), which has no options row yet.
        ChannelListViewModel options = new ChannelListViewModel(new ChannelGroupData(ChannelGroupType.GROUP, 1L, 1L));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new GroupActionJob(1L, options, null, 23));

        assertEquals(List.of("Films"), ChannelGroupsFragment2Test.awaitGroupNames(groups, 1));
    }
}
