/*
 * Builds and drives a settings screen for the channel groups of one playlist: action rows for
 * sorting, reordering and showing or hiding all, plus one switch per named group. settingsLazy
 * yields the GroupState (groupId, showNewlyAdded) and viewModelLazy the GroupsViewModel, and both
 * are shared by every method. onCreatePreferences installs an empty titled screen, and
 * onViewCreated then observes the view model's isImporting and groups data.
 * populateGroupPreferences clears and refills that screen from both values. onPreferenceTapped
 * reads the key of a tapped row and the extras that populateGroupPreferences stored on it, then
 * navigates through the parent or starts view-model coroutines.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ChannelGroupsFragment
        extends BasePreferenceFragment {
    /**
     * Both lazies resolve on first getValue, so the GroupState and view model are created only
     * when a callback first needs them.
     */
    public final LazyValue settingsLazy;
    public final LazyValue viewModelLazy;

    public ChannelGroupsFragment() {
        ViewModelSupplier4 settingsSupplier = new ViewModelSupplier4(this, 0);
        boolean importJobs = FeatureFlags.importJobs;
        settingsLazy = LazyFactory.lazy(3, settingsSupplier);
        viewModelLazy = LazyFactory.lazy(3, new ViewModelSupplier4(this, 1));
    }

    @Override
    public final void onCreatePreferences(String key) {
        CharSequence string;
        // The screen starts empty here; rows are added later by populateGroupPreferences once the
        // view model's data arrives.
        PreferenceScreen preferenceScreen = this.preferenceManager.createPreferenceScreen(getContext());
        if (((GroupState) this.settingsLazy.getValue()).showNewlyAdded) {
            // When newly added groups are shown, the title becomes the str032d text and the
            // str045c text joined by a spaced bullet, for example "A  •  B"; otherwise it is the
            // str032d text alone.
            string = StringFormatter.format(getString(R.string.str032d), "  •  ", getString(R.string.str045c));
        } else {
            string = getString(R.string.str032d);
        }

        preferenceScreen.setTitle(string);
        setPreferenceScreen(preferenceScreen);
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        FragmentHost fragmentHost = null;
        if (key != null) {
            int hashCode = key.hashCode();
            LazyValue settings = this.settingsLazy;
            // The hashCode switch only narrows the choice, and each case confirms with equals. A
            // key that shares a hash but differs falls through to the SwitchPreference handling
            // below, as do the numeric keys of the group rows.
            switch (hashCode) {
                case -1945616721: {
                    if (!key.equals("reorderGroups")) {
                        break;
                    }
                    ActivityHost activityHost = this.parentFragment;
                    // Navigation needs a parent that is a FragmentHost; with any other parent, or
                    // none, the tap is consumed and nothing opens.
                    if (activityHost instanceof FragmentHost) {
                        fragmentHost = (FragmentHost) activityHost;
                    }
                    if (fragmentHost != null) {
                        long groupId = ((GroupState) settings.getValue()).groupId;
                        GroupsFragment fragment = new GroupsFragment();
                        // The current playlist's groupId travels to the next screen in a bundle
                        // under the "args" key.
                        fragment.setArguments(BundleKt.bundleOf(new Pair("args", new PlaylistArgs2(groupId))));
                        fragmentHost.replaceFragment(fragment);
                    }
                    return;
                }
                case 187768080: {
                    if (!key.equals("groupsSorting")) {
                        break;
                    }
                    ActivityHost activityHost = this.parentFragment;
                    if (activityHost instanceof FragmentHost) {
                        fragmentHost = (FragmentHost) activityHost;
                    }
                    if (fragmentHost != null) {
                        long groupId = ((GroupState) settings.getValue()).groupId;
                        SortingPreferenceFragment fragment = new SortingPreferenceFragment();
                        fragment.setArguments(BundleKt.bundleOf(new Pair("args", new PlaylistInfo(groupId))));
                        fragmentHost.replaceFragment(fragment);
                    }
                    return;
                }
                case 241235620: {
                    // This row is a switch, but it returns here and never reaches the generic
                    // switch branch below, so it needs no group extras.
                    if (!key.equals("showNewlyAddedGroups")) {
                        break;
                    }
                    GroupsViewModel viewModel = this.getViewModel();
                    viewModel.getClass();
                    CoroutineLauncher.launch(CoroutineScopeUtils.viewModelScope(viewModel),
                            null,
                            0,
                            new StartupCheckCoroutine(viewModel.id,
                                    ((SwitchPreference) preference).isChecked(),
                                    null,
                                    11),
                            3);
                    return;
                }
                case 912590079:
                    if (!key.equals("hideAll")) {
                        break;
                    }
                    // The hideAll and showAll rows share one view-model call and differ only in
                    // the flag passed.
                    this.getViewModel().setAllVisible(false);
                    return;
                case 2067261796:
                    if (!key.equals("showAll")) {
                        break;
                    }
                    this.getViewModel().setAllVisible(true);
                    return;
                default:
                    break;
            }
        }
        // Handles the per-group switches. Their extras were set by populateGroupPreferences, and
        // an absent id reads back as 0 from getLong.
        if (preference instanceof SwitchPreference) {
            GroupsViewModel viewModel = this.getViewModel();
            SwitchPreference switchPreference = (SwitchPreference) preference;
            long optionsId = switchPreference.getExtras().getLong("options_id");
            long groupId = switchPreference.getExtras().getLong("group_id");
            boolean checked = switchPreference.isChecked();

            viewModel.getClass();
            // The global pendingRefresh flag is raised before the save coroutine starts, so it is
            // already set while the coroutine runs.
            MainNavigationKt.pendingRefresh = true;
            CoroutineLauncher.launch(CoroutineScopeUtils.viewModelScope(viewModel),
                    null,
                    0,
                    new SaveSleepTimeCoroutine(optionsId, checked, groupId, viewModel, null),
                    3);
        }
    }

    public final GroupsViewModel getViewModel() {
        return (GroupsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.updateTitle();
        this.getViewModel().isImporting.observe(this.getViewLifecycleOwner(), new ObserverWrapper(7, new ChangeObserver(this, 0)));
        this.getViewModel().groups.observe(this.getViewLifecycleOwner(), new ObserverWrapper(7, new ChangeObserver(this, 1)));
    }

    /**
     * Runs in full only once the groups list is non-null; a null list leaves the screen and its
     * loading state untouched. Groups with an empty name are dropped before sorting and never get
     * a row.
     */
    public final void populateGroupPreferences() {
        Playlist importJob = (Playlist) this.getViewModel().isImporting.getValue();
        Iterable channelGroups = (List) this.getViewModel().groups.getValue();
        if (channelGroups != null) {
            ArrayList named = new ArrayList();
            for (Object element : channelGroups) {
                if (((ChannelGroupRow2) element).getName().length() > 0) {
                    named.add(element);
                }
            }
            // In the order of the playlist's groups sorting, which each row carries (GroupSorter).
            List channelGroupSort = new ArrayList(named);
            channelGroupSort.sort((first, second) -> GroupSorter.compare(((ChannelGroupRow2) first).sorting,
                    ((ChannelGroupRow2) first).prevSorting, (ChannelGroupRow2) first, (ChannelGroupRow2) second));
            // Every existing row is removed first, so repeated calls rebuild the screen instead of
            // appending duplicates.
            this.preferenceManager.getPreferenceScreen().removeAll();

            if (channelGroupSort.isEmpty()) {
                // With no named groups, only a "noGroups" row carrying the str0331 text is shown,
                // and no action rows appear.
                NativeBridge.addPreference(this, "noGroups", "", this.getString(R.string.str0331), null, false, 0, 216);
            } else {
                GroupsSorting groupSort;
                String summary;
                Object settings = this.settingsLazy.getValue();
                // A groupId of 0 takes its sorting from the app settings code; any other id uses
                // the sorting carried by the first sorted row. If no GroupsSorting entry has a
                // matching code, groupSort stays null and the sorting row is left out.
                if (((GroupState) settings).groupId == 0L) {
                    // Look up the default sorting by the id stored in the app settings
                    int sortingId = AppSettings.INSTANCE.getChannelsSorting();
                    groupSort = null;
                    java.util.Iterator iterator = GroupsSorting.entries.iterator();
                    while (iterator.hasNext()) {
                        GroupsSorting candidate = (GroupsSorting) iterator.next();
                        if (candidate.code == sortingId) {
                            groupSort = candidate;
                            break;
                        }
                    }
                } else {
                    groupSort = ((ChannelGroupRow2) channelGroupSort.get(0)).sorting;
                }

                if (groupSort != null) {
                    String reorderGroups = this.getString(R.string.str02ea);

                    int ordinal = groupSort.ordinal();
                    // The summary is chosen by enum ordinal: 0 asks ChannelSortingSummary, 1 gives
                    // str03be, 2 gives str03bd, 3 gives str03c1, and any higher ordinal gives an
                    // empty summary. For example, ordinal 2 shows the str03bd text.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                summary = ordinal != 3 ? ""
                                        : this.getString(R.string.str03c1);
                            } else {
                                summary = this.getString(R.string.str03bd);
                            }
                        } else {
                            summary = this.getString(R.string.str03be);
                        }
                    } else {
                        summary = ChannelSortingSummary.describe(this);
                    }
                    NativeBridge.addPreference(this, "groupsSorting", reorderGroups, summary, null, false, 0, 248);
                }

                NativeBridge.addPreference(this, "reorderGroups", this.getString(R.string.str0382), null, null, false, 0, 252);
                NativeBridge.addPreference(this, "showAll", this.getString(R.string.str039e), null, null, false, 0, 252);
                NativeBridge.addPreference(this, "hideAll", this.getString(R.string.str02ee), null, null, false, 0, 252);

                // The newly-added switch appears only while the view model holds a Playlist, and
                // it starts checked from that playlist's areNewGroupsVisible.
                if (importJob != null) {
                    NativeBridge.addSwitchPreference(this, "showNewlyAddedGroups", this.getString(R.string.str03ae), null, null, importJob.areNewGroupsVisible, 444);
                }

                NativeBridge.addCategory(this, "categoryGroups", this.getString(R.string.str02e9));

                for (int i = 0; i < channelGroupSort.size(); ++i) {
                    ChannelGroupRow2 row = (ChannelGroupRow2) channelGroupSort.get(i);
                    // Each group row is keyed by its position in the sorted list ("0", "1", …). It
                    // is checked unless areEqual reports its visible flag equal to false.
                    NativeBridge.addSwitchPreference(this, String.valueOf(i),
                            row.getName(), null, null, !NativeBridge.areEqual(row.visible, false), 444);
                    PreferenceGroup screen = this.preferenceManager.getPreferenceScreen();
                    // The extras are written to the last preference of the screen, on the basis
                    // that it is the switch just added above.
                    Bundle extras = screen.getPreference(screen.getPreferenceCount() - 1)
                            .getExtras();
                    Long optionsId = row.optionsId;
                    // A null optionsId or id is stored as 0 so that getLong in onPreferenceTapped
                    // always finds a value.
                    extras.putLong("options_id", optionsId != null ? optionsId : 0);
                    Long groupId = row.id;
                    extras.putLong("group_id", groupId != null ? groupId : 0);
                }
            }

            // The loading indicator is cleared on both the empty and the filled path.
            NativeBridge.setLoading(this, false);
        }
    }
}
