/*
 * Settings screen where the user picks how a playlist's groups are sorted, or opens manual
 * reordering. Two lazy values supply the playlist arguments and the PlaylistViewModel.
 * onViewCreated observes that view model's playlist for the view's lifetime. Tapping a sorting key
 * writes a new GroupsSorting through a coroutine in the view model's scope, and the screen then
 * reloads.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

import kotlin.Pair;

public final class SortingSettingsFragment extends BasePreferenceFragment {
    public final LazyValue playlistIdState;
    public final LazyValue viewModelState;

    public SortingSettingsFragment() {
        // Mode 0 feeds playlistIdState, which is later read as SortArguments. Mode 1 feeds
        // viewModelState, which is later read as PlaylistViewModel.
        ViewModelCreator5 playlistIdCreator = new ViewModelCreator5(this, 0);
        boolean enabled = FeatureFlags.enabled;
        this.playlistIdState = LazyFactory.create(3, playlistIdCreator);
        this.viewModelState = LazyFactory.create(3, new ViewModelCreator5(this, 1));
    }

    @Override
    public final void onCreatePreferences(String str) {
        // Starts from an empty screen with only a title. No preferences are added here.
        PreferenceScreen screen = this.preferenceManager.createPreferenceScreen(getPreferenceContext());
        screen.setTitle(getString(R.string.str02ea));
        setPreferenceScreen(screen);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        updateTitle();
        ((PlaylistViewModel) this.viewModelState.getValue()).playlists.observe(getViewLifecycleOwner(), new ObserverWrapper(6, new SortOptionsFunction(3, this)));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // "reorderGroups" opens GroupListFragment for this playlist, with the id passed under the
        // "args" key. It does nothing when the parent does not implement FragmentHost.
        if (Equality.areEqual(preference.getKey(), "reorderGroups")) {
            ActivityHost parent = this.parentFragment;
            FragmentHost fragmentHostSafe = parent instanceof FragmentHost ? (FragmentHost) parent : null;
            if (fragmentHostSafe != null) {
                long j = ((SortArguments) this.playlistIdState.getValue()).playlistId;
                GroupListFragment groupListFragment = new GroupListFragment();
                groupListFragment.setArguments(BundleKt.bundleOf(new Pair("args", new IdArgument(j))));
                fragmentHostSafe.showFragment(groupListFragment);
                return;
            }
            return;
        }
        String key = preference.getKey();
        // A preference with no key is only logged.
        if (key == null) {
            Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
            return;
        }
        GroupsSorting groupsSorting;
        // Each sorting key maps to one GroupsSorting. Unknown keys are logged and otherwise
        // ignored.
        switch (key) {
            case "sortingDefault":
                groupsSorting = GroupsSorting.DEFAULT;
                break;
            case "sortingManual":
                groupsSorting = GroupsSorting.MANUAL;
                break;
            case "sortingByTime":
                groupsSorting = GroupsSorting.BY_TIME;
                break;
            case "sortingByName":
                groupsSorting = GroupsSorting.BY_NAME;
                break;
            case "sortingByPlaylistOrder":
                groupsSorting = GroupsSorting.BY_PLAYLIST_ORDER;
                break;
            default:
                Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
                return;
        }
        PlaylistViewModel syncState = (PlaylistViewModel) this.viewModelState.getValue();
        Playlist playlist = (Playlist) syncState.playlists.getValue();
        // A write is launched only when the playlist has loaded and its seriesGroupsSorting
        // differs from the tapped value. The coroutine receives the playlist, the new value and
        // the old value. For example, tapping sortingByName while the playlist is BY_TIME launches
        // the change; tapping it while the playlist is already BY_NAME launches nothing.
        if (playlist != null) {
            GroupsSorting groupsSorting2 = playlist.seriesGroupsSorting;
            if (groupsSorting2 != groupsSorting) {
                CoroutineLauncher.launch(CoroutineScopeUtils.scopeFor(syncState), null, 0, new DelayedResultSuspend(playlist, groupsSorting, groupsSorting2, null, 1), 3);
            }
        }
        // Every handled key except sortingManual reloads the settings. This happens even when no
        // write was launched or the playlist has not loaded yet.
        if (Equality.areEqual(preference.getKey(), "sortingManual")) {
            return;
        }
        reloadSettings();
    }
}
