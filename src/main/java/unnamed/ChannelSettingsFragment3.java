/*
 * Settings screen for one channel list. Tapping a sorting row changes how the list is sorted, and
 * other rows open reset screens or send a reorder request. Each emission of the options LiveData
 * re-marks which sorting row is in force. Two lazily created view models come from ProviderFactory
 * instances; the GroupOptionsViewModel supplies both the options being observed and the scope for
 * a sorting change. onCreatePreferences inflates the rows before onViewCreated starts observing,
 * so updatePreferences can find them by key.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.fragment.app.FragmentManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import ar.zalvilin.tv.settings.ui.commons.ResetWatchTimeActivity;
import ar.zalvilin.tv.settings.ui.groupoptions.ResetPositionsActivity;

import com.jkqyt.tivi.R;

public final class ChannelSettingsFragment3 extends BasePreferenceFragment {
    public final LazyValue viewModel;
    /**
     * Lazily yields the GroupOptionsViewModel whose isImporting LiveData carries the
     * ChannelGroupOptions used throughout this screen.
     */
    public final LazyValue groupOptions;
    /**
     * Starts ResetPositionsActivity, and its result goes to the ActivityContract callback built
     * with this fragment.
     */
    public final ActivityResultLauncher launcher;

    public ChannelSettingsFragment3() {
        ProviderFactory viewModelProvider = new ProviderFactory(this, 0);
        boolean importJobs = FeatureFlags.importJobs;
        viewModel = LazyFactory.create(3, viewModelProvider);
        groupOptions = LazyFactory.create(3, new ProviderFactory(this, 1));
        ActivityResultContracts.StartActivityForResult options = new ActivityResultContracts.StartActivityForResult();
        // Registered in the constructor because androidx requires result launchers to be
        // registered before the fragment is created; registering later throws
        // IllegalStateException.
        launcher = registerForActivityResult(options, new ActivityContract(5, this));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // A null key skips both switches and is logged as unhandled at the end.
        String key = preference.getKey();
        if (key != null) {
            switch (key) {
                // This key and shouldGroupChannelsByPlaylists do nothing here and return before
                // the sorting switch, so they are never logged as unhandled.
                case "showFavoriteChannelsFirst":
                    return;
                case "reorderChannels": {
                    HostActivity host = this.requireHostContext();
                    if (host != null) {
                        FragmentManager activityRef = host.getSupportFragmentManager();
                        if (activityRef != null) {
                            Bundle bundle = Bundle.EMPTY;
                            // Posts an empty result under this request key on the host's fragment
                            // manager, so whichever listener is registered there for the key
                            // receives it.
                            activityRef.setFragmentResult("request_key_reorder_channels", bundle);
                        }
                    }
                    // Runs even when the host or its fragment manager is null.
                    MainNavigationKt.closeRecordingsScreen(this);
                    return;
                }
                case "resetWatchTime":
                    startActivity(new Intent(requireActivity(), ResetWatchTimeActivity.class));
                    return;
                case "shouldGroupChannelsByPlaylists":
                    return;
                case "resetPositions":
                    // Unlike resetWatchTime, this goes through the launcher so the activity's
                    // result reaches this fragment's callback.
                    launcher.launch(new Intent(requireActivity(), ResetPositionsActivity.class), null);
                    return;
                default:
                    break;
            }
        }
        // Reached only by keys the first switch did not handle.
        if (key != null) {
            ChannelsSorting sorting;
            switch (key) {
                case "sortingByPlaylistOrder":
                    sorting = ChannelsSorting.BY_PLAYLIST_ORDER;
                    break;
                case "sortingByName":
                    sorting = ChannelsSorting.BY_NAME;
                    break;
                case "sortingManual":
                    sorting = ChannelsSorting.MANUAL;
                    break;
                case "sortingByWatchTime":
                    sorting = ChannelsSorting.BY_WATCH_TIME;
                    break;
                case "sortingByDateAdded":
                    sorting = ChannelsSorting.BY_DATE_ADDED;
                    break;
                case "sortingDefault":
                    sorting = ChannelsSorting.DEFAULT;
                    break;
                default:
                    Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
                    return;
            }
            // Reads the options the LiveData currently holds; before any emission this is null,
            // and primarySorting receives null.
            GroupOptionsViewModel viewModel = (GroupOptionsViewModel) this.groupOptions.getValue();
            ChannelGroupOptions groupOptions = (ChannelGroupOptions) viewModel.isImporting.getValue();
            ChannelsSorting channelsSorting = SortingDefaults.INSTANCE.primarySorting(groupOptions);
            // Only a real change triggers work. Example: with BY_NAME in force, tapping
            // sortingByName skips both the refresh flag and the coroutine. Tapping
            // sortingByWatchTime sets pendingRefresh and launches the update with both the new and
            // the old sorting.
            if (sorting != channelsSorting) {
                MainNavigationKt.pendingRefresh = true;
                CoroutineLauncher.launch(
                        CoroutineScopeUtils.scopeOf(viewModel),
                        null,
                        0,
                        new SuspendTaskLambda(
                            groupOptions,
                            viewModel,
                            sorting,
                            channelsSorting,
                            null,
                            1
                        ),
                        3
                );
            }

            // Manual sorting keeps the current screen as it is
            if (!NativeBridge.areEqual(preference.getKey(), "sortingManual"))
                reloadSettings();
            return;
        }
        Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        // The options emitted here feed updatePreferences through the handler below.
        LiveData pendingValue = ((GroupOptionsViewModel) this.groupOptions.getValue()).isImporting;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Wraps a reference to updatePreferences so each emitted ChannelGroupOptions is passed to
        // it.
        CompletionHandler handler = new CompletionHandler(
                1,
                this,
                ChannelSettingsFragment3.class,
                "updatePreferences",
                "updatePreferences(Lar/zalvilin/core/data/database/entities/ChannelGroupOptions;)V",
                0,
                0,
                8
        );
        // Observing with the view's lifecycle owner ties the observer to this view. It is removed
        // when the view is destroyed and added again for a new view.
        pendingValue.observe(viewLifecycleOwner, new ObserverAdapter(7, handler));
    }

    /**
     * The list's options as they change: the sorting in force is marked and scrolled to, and the
     * Default row names the app-wide sorting that it follows (as the external player screen does).
     */
    public final void updatePreferences(ChannelGroupOptions options) {
        NativeBridge.setLoading(this, true);
        ChannelsSorting current = SortingDefaults.INSTANCE.primarySorting(options);
        // In the order of ChannelsSorting.
        String[] keys = {"sortingDefault", "sortingByPlaylistOrder", "sortingByName", "sortingByWatchTime",
                "sortingManual", "sortingByDateAdded"};
        for (int i = 0; i < keys.length; i++) {
            // Relies on keys matching ChannelsSorting.values() index by index. For example, if
            // current is values()[2], only keys[2], sortingByName, gets the selected icon and is
            // scrolled to, and every other row gets the unselected icon.
            boolean selected = current == ChannelsSorting.values()[i];
            Preference preference = findPreference(keys[i]);
            if (preference != null) {
                preference.setIcon(getStateIcon(selected));
            }
            if (selected) {
                scrollToPreference(keys[i]);
            }
        }
        // The summary is rebuilt on every emission rather than once at creation.
        Preference defaultPreference = findPreference("sortingDefault");
        if (defaultPreference != null) {
            defaultPreference.setSummary(ChannelSortingSummary.build(this));
        }
        refreshUi();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        // Inflates the rows whose keys the tap handler and updatePreferences look up.
        this.setPreferencesFromResource(R.xml.xml0004, rootKey);
        NativeBridge.setLoading(this, false);
    }
}
