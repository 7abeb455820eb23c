/*
 * Builds a preference screen that lists one playlist's user groups as switches, plus actions for
 * sorting, reordering, showing or hiding all groups and a newly-added-groups toggle.
 * onCreatePreferences sets only the empty, titled screen; onViewCreated observes the view model's
 * playlist and groups values, and populateGroups rebuilds the screen from both. Taps come back
 * through onPreferenceTapped: action keys open a sub-fragment or call the view model, and any
 * other switch launches a coroutine for the group id stored in its extras.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.jkqyt.tivi.R;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Pair;

public final class CategoryGroupsFragment extends BasePreferenceFragment {
    public final LazyValue prefsLazy;
    public final LazyValue viewModelLazy;

    public CategoryGroupsFragment() {
        // Provider index 0 yields the playlist arguments (read as PlaylistArgs6) and index 1 the
        // view model; both are created on first use, not here.
        LazyProvider prefsProvider = new LazyProvider(this, 0);
        boolean importJobs = Defaults3.importJobs;
        this.prefsLazy = LazyFactory.lazy(3, prefsProvider);
        this.viewModelLazy = LazyFactory.lazy(3, new LazyProvider(this, 1));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if (key != null) {
            // The hash only preselects a case and equals confirms it; on a mismatch control leaves
            // the switch and reaches the per-group switch handling below.
            switch (key.hashCode()) {
                case -1945616721 -> {
                    if (key.equals("reorderGroups")) {
                        ActivityHost activity = activityHost;
                        // Without a FragmentHost activity nothing opens, but the tap is still
                        // consumed by the return.
                        FragmentHost host = activity instanceof FragmentHost ? (FragmentHost) activity : null;
                        if (host != null) {
                            long playlistId = ((PlaylistArgs6) prefsLazy.getValue()).playlistId;
                            ActivityHost fragment = new GroupsPreferenceFragment();
                            PlaylistArgs args = new PlaylistArgs(playlistId);
                            Pair pair = new Pair("args", args);
                            // The new fragment receives the same playlist id under the "args" key.
                            fragment.setArguments(BundleKt.bundleOf(pair));
                            host.showFragment(fragment);
                        }
                        return;
                    }
                }
                case 912590079 -> {
                    if (key.equals("hideAll")) {
                        getViewModel().setAllVisible(false);
                        return;
                    }
                }
                case 2067261796 -> {
                    if (key.equals("showAll")) {
                        getViewModel().setAllVisible(true);
                        return;
                    }
                }
                case 241235620 -> {
                    if (key.equals("showNewlyAddedGroups")) {
                        CategoryGroupsViewModel viewModel = getViewModel();
                        // isChecked already holds the state after the tap, so the new value is
                        // sent, not the old one.
                        boolean newState = ((SwitchPreference) preference).isChecked();
                        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModel), null, 0, new SelectedStateCoroutine(viewModel, newState, null, 10), 3);
                        return;
                    }
                }
                case 187768080 -> {
                    if (key.equals("groupsSorting")) {
                        ActivityHost activity = activityHost;
                        FragmentHost host = activity instanceof FragmentHost ? (FragmentHost) activity : null;
                        if (host != null) {
                            long playlistId = ((PlaylistArgs6) prefsLazy.getValue()).playlistId;
                            ActivityHost fragment = new SortingPreferencesFragment();
                            PlaylistArgs sortingArgs = new PlaylistArgs(playlistId);
                            Pair pair = new Pair("args", sortingArgs);
                            fragment.setArguments(BundleKt.bundleOf(pair));
                            host.showFragment(fragment);
                        }
                        return;
                    }
                }
            }
        }
        // Reached for the per-group switches keyed "0", "1", …; their "id" extra was set in
        // populateGroups, so a switch without it would send the default id.
        if (preference instanceof SwitchPreference) {
            SwitchPreference switchPref = (SwitchPreference) preference;
            long groupId = switchPref.getExtras().getLong("id");
            CategoryGroupsViewModel viewModel = getViewModel();
            boolean enabled = switchPref.isChecked();
            CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModel), null, 0, new StartupCheckCoroutine(groupId, enabled, null, 5), 3);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // not when the fragment is.
        getViewModel().playlistCompleter.observe(getViewLifecycleOwner(), new ObserverWrapper(5, new StateObserver(this, 0)));
        getViewModel().groupsCompleter.observe(getViewLifecycleOwner(), new ObserverWrapper(5, new StateObserver(this, 1)));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = preferenceManager.createPreferenceScreen(requireContext());
        PlaylistArgs6 args = (PlaylistArgs6) prefsLazy.getValue();
        // On a sub-screen the title joins two strings with a bullet separator; otherwise only the
        // first string is used.
        screen.setTitle(args.isSubScreen ? StringFormatter.join(getString(R.string.str032d), "  •  ", getString(R.string.str047e)) : getString(R.string.str032d));
        setPreferenceScreen(screen);
    }

    /**
     * Gets the ViewModel lazily.
     */
    public final CategoryGroupsViewModel getViewModel() {
        return (CategoryGroupsViewModel) viewModelLazy.getValue();
    }

    /**
     * Populates the groups and updates the UI.
     */
    public final void populateGroups() {
        // The playlist may still be null here; that only omits the newly-added-groups switch,
        // while null groups skip the whole rebuild.
        Playlist playlist = (Playlist) getViewModel().playlistCompleter.getValue();
        List<MovieCategory2> groups = (List<MovieCategory2>) getViewModel().groupsCompleter.getValue();
        if (groups != null) {
            // Filter user categories
            List<MovieCategory2> userCategories = (List<MovieCategory2>) groups.stream()
                    .filter(MovieCategory2::isUserCategory)
                    .collect(Collectors.toList());
            List<MovieCategory2> sorted = NativeBridge.sortedCopy(userCategories);

            // Every rebuild starts from an empty screen, so repeated calls from both observers
            // never duplicate entries.
            getPreferenceScreen().removeAll();

            if (sorted.isEmpty()) {
                // An empty filtered list shows a single placeholder entry instead of the actions
                // and switches.
                NativeBridge.addPreference(this, "noGroups", "", getString(R.string.str0331), null, false, 0, 0xD8);
            } else {
                // The first group's sorting setting stands for the whole list, and its ordinal
                // picks the summary text.
                GroupsSorting sorting = sorted.get(0).groupsSortingInPlaylist;
                String sortingTitle = getString(R.string.str02ea);
                String sortingSummary;
                switch (sorting.ordinal()) {
                    case 0:
                        sortingSummary = ChannelSortingSummary.summarize(this);
                        break;
                    case 1:
                        sortingSummary = getString(R.string.str03be);
                        break;
                    case 2:
                        sortingSummary = getString(R.string.str03bd);
                        break;
                    case 3:
                        sortingSummary = getString(R.string.str03c1);
                        break;
                    case 4:
                        sortingSummary = getString(R.string.str03bb);
                        break;
                    default:
                        // An unknown ordinal returns before any action is added, and
                        // refreshGroupsState is not reached.
                        ErrorHandler.fail();
                        return;
                }
                NativeBridge.addPreference(this, "groupsSorting", sortingTitle, sortingSummary, null, false, 0, 0xF8);
                NativeBridge.addPreference(this, "reorderGroups", getString(R.string.str0382), null, null, false, 0, 0xFC);
                NativeBridge.addPreference(this, "showAll", getString(R.string.str039e), null, null, false, 0, 0xFC);
                NativeBridge.addPreference(this, "hideAll", getString(R.string.str02ee), null, null, false, 0, 0xFC);

                if (playlist != null) {
                    NativeBridge.addSwitchPreference(this, "showNewlyAddedGroups", getString(R.string.str03ae), null, null, playlist.areNewMovieGroupsVisible, 0x1BC);
                }

                String categoryTitle = getString(R.string.str02e9);
                NativeBridge.addCategory(this, "categoryGroups", categoryTitle);

                // Keys are list positions, so the tap handler cannot find a group by key and uses
                // the "id" extra instead.
                for (int index = 0; index < sorted.size(); index++) {
                    MovieCategory2 group = sorted.get(index);
                    Boolean visible = group.isVisible;
                    // The switch is checked unless isVisible equals Boolean.FALSE, so a group with
                    // no visibility value appears as shown.
                    boolean isHidden = Equality.areEqual(visible, Boolean.FALSE);
                    String groupName = group.categoryName;
                    NativeBridge.addSwitchPreference(this, String.valueOf(index), groupName, null, null, !isHidden, 0x1BC);

                    // Get the last preference and set the extra
                    PreferenceGroup preferenceGroup = getPreferenceScreen();
                    Preference preference = preferenceGroup.getPreference(
                            preferenceGroup.getPreferenceCount() - 1);
                    // The extra has to be stored right after the switch is added, because the tap
                    // handler reads it back from the tapped switch.
                    preference.getExtras().putLong("id", group.categoryId);
                }
            }

            // Called only after a rebuild that did not stop on an unknown sorting value.
            refreshGroupsState();
        }
    }

    /** The rebuilt screen is shown: its loading state ends (as the channel groups screen ends it). */
    public final void refreshGroupsState() {
        NativeBridge.setLoading(this, false);
    }
}
