/*
 * Builds a preference screen that lists a playlist's included groups as switches, plus rows that
 * open sorting settings, open a reorder list, show or hide every group and toggle visibility of
 * newly added groups. onCreatePreferences installs an empty titled screen, and onViewCreated
 * observes the view model's isImporting and groups LiveData with refresh tasks tied to the view
 * lifecycle. populateGroupPreferences clears the screen and rebuilds it from the current LiveData
 * values. onPreferenceTapped dispatches on the preference key and treats any other switch as a
 * group row, identified by the id stored in its extras.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class GroupVisibilityFragment extends BasePreferenceFragment {
    /**
     * Read as PriorityFragmentArgs, which supplies the playlistId for navigation and the
     * isSubScreen flag for the title.
     */
    public final LazyValue settingsLazy;
    /**
     * Read as the GroupViewModel through getViewModel.
     */
    public final LazyValue viewModelLazy;

    public GroupVisibilityFragment() {
        ViewModelFactory settingsFactory = new ViewModelFactory(this, 0);
        // Reading the flag makes sure FeatureFlags is initialized before the lazies are built
        boolean flagsEnabled = FeatureFlags.enabled;
        settingsLazy = LazyFactory.create(3, settingsFactory);
        viewModelLazy = LazyFactory.create(3, new ViewModelFactory(this, 1));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // A null key skips the switch and goes straight to the per-group switch handling below.
        String key = preference.getKey();
        if (key != null) {
            switch (key) {
                case "groupsSorting":
                    ActivityHost host = parentHost;
                    // Navigation happens only when the parent host is a FragmentHost; otherwise
                    // the tap does nothing.
                    FragmentHost fragHost = (host instanceof FragmentHost) ? (FragmentHost) host : null;
                    if (fragHost != null) {
                        long playlistId = ((PriorityFragmentArgs) settingsLazy.getValue()).playlistId;
                        SortingSettingsFragment fragment = new SortingSettingsFragment();
                        SortArguments sortArgs = new SortArguments(playlistId);
                        // The sorting screen receives the playlist id, wrapped in SortArguments,
                        // under the "args" bundle key.
                        fragment.setArguments(BundleKt.bundleOf(new Pair("args", sortArgs)));
                        fragHost.showFragment(fragment);
                        return;
                    }
                    return;
                case "reorderGroups":
                    host = parentHost;
                    fragHost = (host instanceof FragmentHost) ? (FragmentHost) host : null;
                    if (fragHost != null) {
                        long playlistId2 = ((PriorityFragmentArgs) settingsLazy.getValue()).playlistId;
                        GroupListFragment fragment2 = new GroupListFragment();
                        IdArgument idArgs = new IdArgument(playlistId2);
                        // The reorder list gets the same playlist id, wrapped in IdArgument
                        // instead, also under "args".
                        fragment2.setArguments(BundleKt.bundleOf(new Pair("args", idArgs)));
                        fragHost.showFragment(fragment2);
                        return;
                    }
                    return;
                case "showAll":
                    getViewModel().setAllVisible(true);
                    return;
                case "hideAll":
                    getViewModel().setAllVisible(false);
                    return;
                case "showNewlyAddedGroups":
                    GroupViewModel vm = getViewModel();
                    // The switch's checked state is handed to the coroutine together with the view
                    // model's id.
                    boolean visible = ((SwitchPreference) preference).isChecked();
                    CoroutineLauncher.launch(CoroutineScopeUtils.scopeFor(vm), null, 0,
                            new StartupCheckCoroutine(vm.id, visible, null, 13), 3);
                    return;
            }
        }
        // Group rows have position keys such as "0" or "1", which match no case above, so they end
        // up here. Their group id is read from the "id" extra, and Bundle.getLong yields 0 if it
        // was never set.
        if (preference instanceof SwitchPreference) {
            SwitchPreference sw = (SwitchPreference) preference;
            long groupId = sw.getExtras().getLong("id");
            GroupViewModel vm2 = getViewModel();
            boolean visible2 = sw.isChecked();
            CoroutineLauncher.launch(CoroutineScopeUtils.scopeFor(vm2), null, 0,
                    new StartupCheckCoroutine(groupId, visible2, null, 6), 3);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        LiveData importing = getViewModel().isImporting;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        RefreshTask task = new RefreshTask(this, 0);
        // Both observers are bound to the view lifecycle owner, so they stop delivering once the
        // view is destroyed.
        importing.observe(lifecycleOwner, new ObserverWrapper(6, task));
        LiveData groups = getViewModel().groups;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        RefreshTask task2 = new RefreshTask(this, 1);
        groups.observe(lifecycleOwner2, new ObserverWrapper(6, task2));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        // The screen starts empty; populateGroupPreferences adds its rows once data is available.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getContext());
        PriorityFragmentArgs args = (PriorityFragmentArgs) settingsLazy.getValue();
        // On a sub-screen, the title joins two strings with a "  •  " separator; otherwise it uses
        // only the first string.
        screen.setTitle(args.isSubScreen
                ? StringFormatter.format(getString(R.string.str032d), "  •  ", getString(R.string.str0485))
                : getString(R.string.str032d));
        setPreferenceScreen(screen);
    }

    public final GroupViewModel getViewModel() {
        return (GroupViewModel) viewModelLazy.getValue();
    }

    public final void populateGroupPreferences() {
        // The isImporting value is used as the Playlist; when it is null, the newly-added-groups
        // switch is left out.
        Playlist playlist = (Playlist) getViewModel().isImporting.getValue();
        List<GroupItem> groups = (List<GroupItem>) getViewModel().groups.getValue();
        // Until groups has a value, the screen is not rebuilt and setLoading is not called.
        if (groups == null) return;

        List<GroupItem> visible = new ArrayList<>();
        // Groups that are not included are dropped before sorting, so they get no row.
        for (Object g : groups) {
            if (((GroupItem) g).isIncluded()) visible.add((GroupItem) g);
        }
        List<GroupItem> sorted = GroupSorter.sort(visible);

        PreferenceGroup screen = getPreferenceManager().getPreferenceScreen();
        // Clearing first makes each rebuild replace the previous rows instead of appending
        // duplicates.
        screen.removeAll();

        if (sorted.isEmpty()) {
            // With no included groups, a single "noGroups" placeholder replaces all the action
            // rows.
            NativeBridge.addPreference(this, "noGroups", "", getString(R.string.str0331), null, false, 0, 216);
        } else {
            // The first sorted group's sorting mode sets the summary for the whole list.
            GroupsSorting sorting = sorted.get(0).sorting;
            String title = getString(R.string.str02ea);
            String summary;
            // Ordinal 0 builds the summary with ChannelSortingSummary, and 1 to 4 use fixed
            // strings. Any other ordinal calls ErrorHandler.fail and returns.
            switch (sorting.ordinal()) {
                case 0: summary = ChannelSortingSummary.describe(this); break;
                case 1: summary = getString(R.string.str03be); break;
                case 2: summary = getString(R.string.str03bd); break;
                case 3: summary = getString(R.string.str03c1); break;
                case 4: summary = getString(R.string.str03bc); break;
                default: ErrorHandler.fail(); return;
            }
            NativeBridge.addPreference(this, "groupsSorting", title, summary, null, false, 0, 248);
            NativeBridge.addPreference(this, "reorderGroups", getString(R.string.str0382), null, null, false, 0, 252);
            NativeBridge.addPreference(this, "showAll", getString(R.string.str039e), null, null, false, 0, 252);
            NativeBridge.addPreference(this, "hideAll", getString(R.string.str02ee), null, null, false, 0, 252);

            if (playlist != null) {
                NativeBridge.addSwitchPreference(this, "showNewlyAddedGroups",
                        getString(R.string.str03ae), null, null, playlist.areNewSeriesGroupsVisible, 444);
            }

            NativeBridge.addCategory(this, "categoryGroups", getString(R.string.str02e9));

            // Each group switch is keyed by its position in the sorted list, so the third group
            // gets key "2". Because a key says nothing about the group, the group id is stored in
            // the extras.
            int i = 0;
            for (Object obj : sorted) {
                int idx = i;
                i = idx + 1;
                // idx can only go negative if the int counter overflows.
                if (idx < 0) { ArrayUtils2.throwCountOverflow(); throw null; }
                GroupItem group = (GroupItem) obj;
                // Only an explicit FALSE unchecks the switch; a null visibility shows as checked.
                boolean checked = !NativeBridge.areEqual(group.visible, Boolean.FALSE);
                NativeBridge.addSwitchPreference(this, String.valueOf(idx), group.groupName, null, null, checked, 444);
                PreferenceGroup sc = getPreferenceManager().getPreferenceScreen();
                // The switch just added is the screen's last preference, so its extras receive
                // this group's id.
                sc.getPreference(sc.getPreferenceCount() - 1).getExtras().putLong("id", group.id);
            }
        }
        // Reached in both the empty and the non-empty case once the rows are in place.
        NativeBridge.setLoading(this, false);
    }
}
