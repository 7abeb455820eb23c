package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sort playlists: manual keeps the stored order of the playlists list, by name sorts it by title.
 * The screen's rows come from NativeBridge.addPreference (native, none here), so the test taps with
 * the keys those rows have; the screen opens past the playlists screen's premium check.
 */
@RunWith(RobolectricTestRunner.class)
public class SortingPreferenceFragment2Test {

    @Test
    public void manualKeepsTheStoredOrderAndByNameSorts() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SortingPreferenceFragment2 screen = new SortingPreferenceFragment2();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        List<PlaylistEntry> stored = Arrays.asList(new PlaylistEntry(1L, "beta", false, 0, false, null, null, null, null),
                new PlaylistEntry(2L, "Alpha", false, 0, false, null, null, null, null));

        screen.onPreferenceTapped(row(screen, "sortingManual"));
        assertEquals("beta", shown(stored).get(0).title);

        screen.onPreferenceTapped(row(screen, "sortingByName"));
        assertEquals("Alpha", shown(stored).get(0).title);
    }

    private static Preference row(SortingPreferenceFragment2 screen, String key) {
        Preference row = new Preference(screen.requireContext());
        row.setKey(key);
        return row;
    }

    /** The order in which the playlists screen lists them (PlaylistsSettingsFragment.refreshPreferences). */
    private static List<PlaylistEntry> shown(List<PlaylistEntry> entries) {
        return CollectionUtils.sortedCopy(entries, new ComparatorWrapper(15, new SortComparator(AppSettings.instance.getPlaylistsSorting(), 3)));
    }
}
