/*
 * Shows a settings screen for choosing how channel groups are sorted: four sorting entries with a
 * selected/unselected icon, plus a "reorderGroups" entry that is enabled only for manual sorting.
 * The current sorting is read from the global app setting when the playlist id is 0, and otherwise
 * from the playlist held by the view model. Tapping a sorting entry launches a coroutine on the
 * view model that receives the new and the old sorting. Between onCreate and onDestroy the
 * fragment listens to shared preference changes and rebuilds the whole list on each one.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

import kotlin.Pair;

public final class SortingPreferenceFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final LazyValue playlistId;
    public final LazyValue viewModel;

    public SortingPreferenceFragment() {
        boolean enabled = RuntimeFlags.enabled;
        playlistId = LazyFactory.create(3, new LazyInitializer(this, 0));
        viewModel = LazyFactory.create(3, new LazyInitializer(this, 1));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every change rebuilds the list, whatever the key, so the screen follows settings changed
        // elsewhere.
        refreshSortingPreferences();
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        // A preference without a key cannot be matched to a sorting, so it is logged and ignored.
        if (key == null) {
            Logger2.logWarning(Strings.concat("Unhandled preference, key: ", preference.getKey()));
            return;
        }
        boolean isReorder = NativeBridge.areEqual(preference.getKey(), "reorderGroups");
        if (!isReorder) {
            GroupsSorting sorting;
            switch (key) {
                case "sortingDefault":
                    sorting = GroupsSorting.DEFAULT;
                    break;
                case "sortingByPlaylistOrder":
                    sorting = GroupsSorting.BY_PLAYLIST_ORDER;
                    break;
                case "sortingByName":
                    sorting = GroupsSorting.BY_NAME;
                    break;
                case "sortingManual":
                    sorting = GroupsSorting.MANUAL;
                    break;
                default:
                    Logger2.logWarning(Strings.concat("Unhandled preference, key: ", key));
                    return;
            }
            ZipCallbackState viewModel = (ZipCallbackState) this.viewModel.getValue();
            // The new sorting is only saved when the current one is known and differs
            compare:
            {
                GroupsSorting oldSorting = null;
                // A zero id selects the global setting, as in refreshSortingPreferences; that
                // method checks playlistId instead of the view model's id.
                if (viewModel.id == 0) {
                    int code = AppSettings.INSTANCE.getChannelsSorting();
                    // The stored code is matched by a linear search; a code with no entry leaves
                    // oldSorting null, and nothing is saved.
                    for (Object entry : GroupsSorting.entries) {
                        if (((GroupsSorting) entry).code == code) {
                            oldSorting = (GroupsSorting) entry;
                            break;
                        }
                    }
                    if (oldSorting == null) {
                        break compare;
                    }
                } else {
                    Playlist playlist = (Playlist) viewModel.playlistHolder.getValue();
                    if (playlist == null) {
                        break compare;
                    }
                    oldSorting = playlist.groupsSorting;
                }
                // Tapping the entry that is already selected, for example "sortingByName" while
                // the sorting is BY_NAME, launches nothing.
                if (oldSorting != sorting) {
                    CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModel), null, 0, new TaskCoroutineLambda(viewModel, sorting, oldSorting, null, 12), 3);
                }
            }
            // Manual sorting skips reloadSettings; every other choice calls it, even when nothing
            // was saved.
            if (!NativeBridge.areEqual(preference.getKey(), "sortingManual")) {
                reloadSettings();
                return;
            }
            return;
        }
        // Navigation to the groups screen happens only when the parent is a FragmentHost;
        // otherwise the tap has no effect.
        FragmentHost fragmentHost = parentHost instanceof FragmentHost ? (FragmentHost) parentHost : null;
        if (fragmentHost != null) {
            long id = ((PlaylistInfo) playlistId.getValue()).id;
            ActivityHost groupsFragment = new GroupsFragment();
            Pair pairArgs = new Pair("args", new PlaylistArgs(id));
            groupsFragment.setArguments(BundleKt.bundleOf(pairArgs));
            fragmentHost.navigateTo(groupsFragment);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with removePrefsListener in onDestroy, so the listener is registered for exactly
        // the fragment's lifetime.
        AppSettings.INSTANCE.addPrefsListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        updateTitle();
        ((ZipCallbackState) viewModel.getValue()).playlistHolder.observe(getViewLifecycleOwner(), new ObserverAdapter(11, new SortOptionsFunction(7, this)));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        // The screen starts empty; refreshSortingPreferences fills it once the sorting is known.
        PreferenceScreen preferenceScreen = preferenceManager.createPreferenceScreen(getPreferenceContext());
        preferenceScreen.setTitle(getString(R.string.str02ea));
        setPreferenceScreen(preferenceScreen);
    }

    public final void refreshSortingPreferences() {
        GroupsSorting fetched;
        // The global setting applies when no playlist is selected
        boolean isEmpty = ((PlaylistInfo) playlistId.getValue()).id == 0;
        if (isEmpty) {
            int code = AppSettings.INSTANCE.getChannelsSorting();
            IndexedIterator it = new IndexedIterator(0, GroupsSorting.entries);
            Object match = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((GroupsSorting) next).code == code) {
                    match = next;
                    break;
                }
            }
            fetched = (GroupsSorting) match;
            if (fetched == null) {
                return;
            }
        } else {
            Playlist playlist = (Playlist) ((ZipCallbackState) viewModel.getValue()).playlistHolder.getValue();
            if (playlist == null) {
                return;
            }
            fetched = playlist.groupsSorting;
        }
        // Every entry is removed before it is added again, so repeated refreshes do not duplicate
        // preferences.
        getPreferenceScreen().removeAll();
        int ordinal = fetched.ordinal();
        // Maps the enum ordinal to the key of the entry to mark; for example, ordinal 2 gives
        // "sortingByName", and any ordinal above 3 gives "", which marks no entry.
        String key = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? "" : "sortingManual" : "sortingByName" : "sortingByPlaylistOrder" : "sortingDefault";
        // Only the default entry carries a summary; each entry's icon shows whether its key is the
        // selected one.
        NativeBridge.addPreference(this, "sortingDefault", getString(R.string.str008c), ChannelSortingSummary.summaryFor(this), getStateIcon(key.equals("sortingDefault")), false, 0, 240);
        NativeBridge.addPreference(this, "sortingByPlaylistOrder", getString(R.string.str03be), null, getStateIcon(key.equals("sortingByPlaylistOrder")), false, 0, 244);
        NativeBridge.addPreference(this, "sortingByName", getString(R.string.str03bd), null, getStateIcon(key.equals("sortingByName")), false, 0, 244);
        NativeBridge.addPreference(this, "sortingManual", getString(R.string.str03c1), null, getStateIcon(key.equals("sortingManual")), false, 0, 244);
        // Reordering groups is only enabled for manual sorting
        NativeBridge.addPreference(this, "reorderGroups", getString(R.string.str0382), null, null, key.equals("sortingManual"), 0, 236);
        scrollToPreference(key);
        refreshUi();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.INSTANCE.removePrefsListener(this);
    }
}
