/*
 * Builds the settings screen for one channel group or playlist from an XML preference resource.
 * Once groupInfo holds the group's record, options and row, updatePreferences sets each
 * preference's summary, visibility, enabled state and icon, and most of them are enabled only when
 * NativeCore.isPremium is true. Taps arrive in onPreferenceTapped, which dispatches on the
 * preference key to view-model coroutines, child dialogs, a fragment result, or navigation through
 * a parent FragmentHost. The fragment is a shared-preferences listener from onCreate to onDestroy,
 * and each change bumps a counter in the main view model. isPinChecked records that the PIN dialog
 * was answered on this screen and is kept across recreation through the saved-state bundle.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import ar.zalvilin.core.domain.NativeCore;
import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity;
import com.jkqyt.tivi.R;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GroupSettingsFragment extends BasePreferenceFragment implements PreferenceStartCallback, ProgramActionListener, ChannelScrollListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set by onConfirmResult whatever the PIN result was. The toggleGroupBlocking branch reads it
     * to skip asking for the PIN again. It is saved as the int key "is_pin_checked".
     */
    public boolean isPinChecked;
    /**
     * Both view models are built lazily on first getValue through ViewModelCreator10, with index 1
     * for this one and 0 for settingsViewModel.
     */
    public final LazyValue mainViewModel;
    public final LazyValue settingsViewModel;
    /**
     * Holds the playlist record, group options and group row shown here; it stays null until
     * assigned. Every reader null-checks it, and updatePreferences does nothing while it is null.
     */
    public ResultValue groupInfo;

    public GroupSettingsFragment() {
        ViewModelCreator10 viewModelCreator10 = new ViewModelCreator10(this, 0);
        this.settingsViewModel = LazyFactory.create(3, viewModelCreator10);
        this.mainViewModel = LazyFactory.create(3, new ViewModelCreator10(this, 1));
    }

    /**
     * Its args give the screen's type, playlistId and groupId, which decide which preferences are
     * shown.
     */
    public final ViewModelRef getSettingsViewModel() {
        return (ViewModelRef) this.settingsViewModel.getValue();
    }

    public final ChannelListViewModel getMainViewModel() {
        return (ChannelListViewModel) this.mainViewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers are bound to the view lifecycle rather than the fragment's. They stop
        // when the view is destroyed and are not registered twice when the view is recreated.
        LiveData searchProgramStatus = getMainViewModel().uiState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        IndexedCallback indexedCallback = new IndexedCallback(this, 0);
        searchProgramStatus.observe(viewLifecycleOwner, new ObserverAdapter(2, indexedCallback));
        AddedLiveData eventQueue = getMainViewModel().eventQueue;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        eventQueue.observe(viewLifecycleOwner2, new ObserverAdapter(2, new IndexedCallback(this, 1)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the listener spans the whole fragment
        // lifetime and not only its view.
        PreferenceStore.INSTANCE.addPrefsListener(this);
        if (savedInstanceState != null) {
            // Restores the flag written by onSaveInstanceState, so a rotation does not ask for the
            // PIN again.
            this.isPinChecked = AndroidScopes.readBoolean("is_pin_checked", savedInstanceState);
        }
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.xml0004, rootKey);
        // Clears the loading state that updatePreferences sets to true.
        NativeBridge.setLoading(this, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as 1 or 0 under the key that onCreate reads back.
        outState.putInt("is_pin_checked", this.isPinChecked ? 1 : 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PreferenceStore.INSTANCE.removePrefsListener(this);
    }

    /**
     * Works out the current blocked state and asks for the opposite one. Options that are null, or
     * an isBlocked that is null, count as not blocked. For example, isBlocked TRUE gives blocked
     * true, so blockRequest.value is false and the str042d toast is shown.
     */
    public final void confirmGroupBlockToggle() {
        ResultValue resultValue = this.groupInfo;
        ChannelGroupOptions options;
        if (resultValue != null) {
            options = resultValue.options;
        } else {
            options = null;
        }
        BooleanHolder blockRequest = new BooleanHolder();
        boolean blocked;
        if (options != null) {
            blocked = NativeBridge.areEqual(options.isBlocked, Boolean.TRUE);
        } else {
            blocked = false;
        }
        blockRequest.value = !blocked;
        if (!blocked) {
            // The toast is chosen from the state before the change, so it describes the state
            // being requested.
            ViewUtilsKt.showShortToastRes(requireActivity(), R.string.str0429);
        } else {
            ViewUtilsKt.showShortToastRes(requireActivity(), R.string.str042d);
        }
        // Launched in the fragment's lifecycle scope, so the job is tied to this fragment's
        // lifetime.
        CoroutineLauncher.launch(AndroidScopes.lifecycleScope(this), null, 0, new GroupSettingsJob(options, this, blockRequest, null, 25), 3);
    }

    @Override
    public final void onHideGroupConfirmed() {
        // Runs straight from the hideGroup tap when no confirmation is required. groupId is null
        // when groupInfo or its options are missing.
        ChannelListViewModel mainViewModel = getMainViewModel();
        ResultValue groupInfo = this.groupInfo;
        ChannelGroupOptions options;
        Long groupId;
        if (groupInfo != null && (options = groupInfo.options) != null) {
            groupId = options.groupId;
        } else {
            groupId = null;
        }
        // Uses the view model's scope, so the job is not tied to this fragment's lifecycle before
        // closeRecordingsScreen runs.
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(mainViewModel), null, 0, new GroupActionJob(groupId, mainViewModel, null, 23), 3);
        MainNavigationKt.closeRecordingsScreen(this);
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // A null key or a key with no case does nothing. The cases that break instead of returning
        // fall to the end with no further effect.
        String key = preference.getKey();
        if (key != null) {
            switch (key) {
                case "restoreGroupName": {
                    ChannelListViewModel mainViewModel = getMainViewModel();
                    ResultValue groupInfo = this.groupInfo;
                    ChannelGroupOptions options;
                    Long groupId;
                    if (groupInfo != null && (options = groupInfo.options) != null) {
                        groupId = options.groupId;
                    } else {
                        groupId = null;
                    }
                    // Restores the group's name through the main view model, then scrolls to the
                    // name field so the user sees the result.
                    CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(mainViewModel), null, 0, new GroupSettingsJob(groupId, mainViewModel, null, null, 27), 3);
                    scrollToPreference("groupName");
                    break;
                }
                case "deleteGroup":
                    // String.valueOf turns a null tag into the text "null" rather than passing
                    // null.
                    new DeleteGroupDialog().show(getChildFragmentManager(), String.valueOf(getTag()));
                    return;
                case "favoritesOnly": {
                    ChannelListViewModel mainViewModel = getMainViewModel();
                    ResultValue groupInfo = this.groupInfo;
                    ChannelGroupOptions options;
                    Long groupId;
                    if (groupInfo != null && (options = groupInfo.options) != null) {
                        groupId = options.groupId;
                    } else {
                        groupId = null;
                    }
                    // Reads the switch after it has toggled, so checked is the new value.
                    // pendingRefresh is set before the job starts.
                    boolean checked = ((SwitchPreference) preference).isChecked();
                    MainNavigationKt.pendingRefresh = true;
                    CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(mainViewModel), null, 0, new MultiStepSuspendLambda(groupId, mainViewModel, checked, null, 1), 3);
                    return;
                }
                case "playlistsSelection": {
                    Fragment parentFragment = getParentFragment();
                    // Without a FragmentHost parent the tap is ignored.
                    if (parentFragment instanceof FragmentHost) {
                        ((FragmentHost) parentFragment).navigateTo(new PlaylistsSelectionFragment());
                        return;
                    }
                    break;
                }
                case "tvGuideTimeOffset": {
                    ResultValue groupInfo = this.groupInfo;
                    ChannelGroupOptions options;
                    if (groupInfo != null) {
                        options = groupInfo.options;
                    } else {
                        options = null;
                    }
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof FragmentHost) {
                        // The offset defaults to 0, and the last argument tells whether a custom
                        // offset exists. For example, tvgTimeOffset null gives offset 0 and false,
                        // while tvgTimeOffset 3 gives 3 and true.
                        Long groupId = options != null ? Long.valueOf(options.groupId) : null;
                        ChannelGroupData args = getSettingsViewModel().args;
                        Integer utcOffset;
                        int offset;
                        if (options != null && (utcOffset = options.tvgTimeOffset) != null) {
                            offset = utcOffset;
                        } else {
                            offset = 0;
                        }
                        ((FragmentHost) parentFragment).navigateTo(MediaChecks.createSessionRequest(2, groupId, args, offset,
                                options != null && options.tvgTimeOffset != null));
                        return;
                    }
                    break;
                }
                case "reorderChannels": {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            // Sends an empty result under "request_key_reorder_channels" to the
                            // activity's fragment manager for whatever listener is registered
                            // there. The screen closes even when there is no activity.
                            Bundle bundle = Bundle.EMPTY;
                            fragmentManager.setFragmentResult("request_key_reorder_channels", bundle);
                        }
                    }
                    MainNavigationKt.closeRecordingsScreen(this);
                    return;
                }
                case "manageGroups": {
                    ResultValue groupInfo = this.groupInfo;
                    Playlist record;
                    // False unless the record exists and its groupsEditable flag is set.
                    boolean groupsEditable = groupInfo != null && (record = groupInfo.record) != null && record.groupsEditable;
                    GroupsNavigator.openManageGroups(this, getSettingsViewModel().args.playlistId, groupsEditable);
                    return;
                }
                case "unlockPremium":
                    FeatureFlags.startActivity(this, UnlockPremiumActivity.class, null);
                    return;
                case "toggleGroupBlocking":
                    // Ask for the PIN first unless it was already entered on this screen
                    if (!ParentalControl.hasFlag(5) && ParentalControl.isPinEnabled(false) && !this.isPinChecked) {
                        // onConfirmResult continues the toggle only for request code 0.
                        PinDialog.show(getChildFragmentManager(), true, 0, false, null, 28);
                        return;
                    }
                    confirmGroupBlockToggle();
                    return;
                case "hideGroup": {
                    AppSettings settings = AppSettings.INSTANCE;
                    // When the hideGroupConfirmation setting is true a dialog asks first.
                    // Otherwise the group is hidden at once through onHideGroupConfirmed.
                    if (BooleanUtils.isTrue((Boolean) AppSettings.hideGroupConfirmation.getValue(AppSettings.delegatedProperties[206], settings))) {
                        HideGroupDialog.show(getChildFragmentManager(), true);
                        return;
                    }
                    onHideGroupConfirmed();
                    return;
                }
                default:
                    break;
            }
        }
    }

    public final void updatePreferences() {
        // Refreshes every preference from groupInfo. Each block null-checks findPreference, so a
        // key that is absent from the XML is skipped. z, the premium flag, enables most items.
        ResultValue resultValue = this.groupInfo;
        if (resultValue == null) {
            return;
        }
        Playlist record = resultValue.record;
        ChannelGroupOptions options = resultValue.options;
        ChannelGroupRow2 groupRow = resultValue.groupRow;
        boolean z = NativeCore.isPremium();
        // Starts a job with the group row and record, then marks the screen as loading.
        CoroutineLauncher.launch(AndroidScopes.lifecycleScope(this), null, 0, new GroupSettingsJob(this, groupRow, record, null, 26), 3);
        NativeBridge.setLoading(this, true);
        EditTextPreference editTextPreference = (EditTextPreference) findPreference("groupName");
        if (editTextPreference != null) {
            editTextPreference.setPreferenceDataStore(new SettingValueAccessor(this, 2));
            ResultValue resultValue2 = this.groupInfo;
            ChannelGroupRow2 groupRow2 = resultValue2 != null ? resultValue2.groupRow : null;
            String name = groupRow2 != null ? groupRow2.getName() : null;
            // An empty string is shown when the group has no name.
            editTextPreference.setText(name == null ? "" : name);
            editTextPreference.setVisible(getSettingsViewModel().args.type == ChannelGroupType.GROUP);
            NativeBridge.setPreferenceEnabled(editTextPreference, z);
            editTextPreference.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference4 = findPreference("restoreGroupName");
        if (preferenceFindPreference4 != null) {
            String groupName = groupRow != null ? groupRow.groupName : null;
            preferenceFindPreference4.setSummary(groupName != null ? groupName : "");
            // Shown only on GROUP screens and only for groups that are not custom, or when the row
            // is unknown. It is enabled only with premium and a stored customGroupName. For
            // example, a premium user without a custom name sees it disabled.
            preferenceFindPreference4.setVisible(getSettingsViewModel().args.type == ChannelGroupType.GROUP && (groupRow == null || !groupRow.isCustom));
            NativeBridge.setPreferenceEnabled(preferenceFindPreference4, z && (options != null ? options.customGroupName : null) != null);
            preferenceFindPreference4.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference5 = findPreference("channelsCategory");
        if (preferenceFindPreference5 != null) {
            preferenceFindPreference5.setVisible(getSettingsViewModel().args.type == ChannelGroupType.PLAYLIST);
            // The channels category is read from prefs keyed by the playlist id as text, with 0 as
            // the default.
            int i2 = PreferenceStore.INSTANCE.getPrefs().getInt(String.valueOf(getSettingsViewModel().args.playlistId), 0);
            if (i2 == 0) {
                preferenceFindPreference5.setSummary(getString(R.string.str0414));
            } else if (i2 == 1) {
                preferenceFindPreference5.setSummary(getString(R.string.str00cd));
            } else {
                // An unknown value returns early, which skips every later preference and the
                // delayed post at the end.
                Logger2.logError(Strings.concat("Unhandled channels category: ", i2));
                return;
            }
        }
        Preference preferencePlaylists = findPreference("playlistsSelection");
        if (preferencePlaylists != null) {
            // Visible only when both playlistId and groupId are 0.
            preferencePlaylists.setVisible(getSettingsViewModel().args.playlistId == 0L && getSettingsViewModel().args.groupId == 0L);
        }
        Preference preferenceFindPreference6 = findPreference("useExternalPlayer");
        if (preferenceFindPreference6 != null) {
            Boolean useExternalPlayer = options != null ? options.useExternalPlayer : null;
            // A null setting shows the summary from
            // ChannelSortingSummary.getExternalPlayerSummary. TRUE shows str0487 and FALSE shows
            // str0194.
            preferenceFindPreference6.setSummary(useExternalPlayer == null ? ChannelSortingSummary.getExternalPlayerSummary(this)
                    : useExternalPlayer.equals(Boolean.TRUE) ? getString(R.string.str0487) : getString(R.string.str0194));
            NativeBridge.setPreferenceEnabled(preferenceFindPreference6, z);
            preferenceFindPreference6.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference7 = findPreference("tvGuideTimeOffset");
        if (preferenceFindPreference7 != null) {
            preferenceFindPreference7.setSummary(DisplayUtils.formatUtcOffset(options != null ? options.tvgTimeOffset : null));
            preferenceFindPreference7.setVisible(getSettingsViewModel().args.type == ChannelGroupType.GROUP);
            NativeBridge.setPreferenceEnabled(preferenceFindPreference7, z);
            preferenceFindPreference7.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference8 = findPreference("channelsSorting");
        if (preferenceFindPreference8 != null) {
            String string2;
            // Ordinals 0 to 5 each map to a summary. Any other ordinal calls unreachable and stops
            // the update.
            switch (SortingDefaults.INSTANCE.primarySorting(options).ordinal()) {
                case 0:
                    string2 = ChannelSortingSummary.build(this);
                    break;
                case 1:
                    string2 = getString(R.string.str03be);
                    break;
                case 2:
                    string2 = getString(R.string.str03bd);
                    break;
                case 3:
                    string2 = getString(R.string.str03c0);
                    break;
                case 4:
                    string2 = getString(R.string.str03c1);
                    break;
                case 5:
                    string2 = getString(R.string.str03bb);
                    break;
                default:
                    ErrorHandler.unreachable();
                    return;
            }
            preferenceFindPreference8.setSummary(string2);
            NativeBridge.setPreferenceEnabled(preferenceFindPreference8, z);
            preferenceFindPreference8.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference9 = findPreference("reorderChannels");
        if (preferenceFindPreference9 != null) {
            NativeBridge.setPreferenceEnabled(preferenceFindPreference9, z);
            preferenceFindPreference9.setIcon(getHeaderIcon());
        }
        SwitchPreference switchPreference = (SwitchPreference) findPreference("favoritesOnly");
        if (switchPreference != null) {
            switchPreference.setVisible(getSettingsViewModel().args.type == ChannelGroupType.GROUP);
            // Unchecked when no options are loaded.
            switchPreference.setChecked(options != null && options.areFavoritesOnly);
            NativeBridge.setPreferenceEnabled(switchPreference, z);
            switchPreference.setIcon(getHeaderIcon());
        }
        SwitchPreference switchPreference2 = (SwitchPreference) findPreference("showChannelsFromHiddenGroups");
        if (switchPreference2 != null) {
            // Shown only on screens that are not of GROUP type, the opposite of the group-only
            // items.
            switchPreference2.setVisible(getSettingsViewModel().args.type != ChannelGroupType.GROUP);
            NativeBridge.setPreferenceEnabled(switchPreference2, z);
            switchPreference2.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference10 = findPreference("toggleGroupBlocking");
        if (preferenceFindPreference10 != null) {
            // The title follows the same blocked test as confirmGroupBlockToggle, so it matches
            // the action a tap performs.
            preferenceFindPreference10.setTitle((options != null ? NativeBridge.areEqual(options.isBlocked, Boolean.TRUE) : false)
                    ? getString(R.string.str045f) : getString(R.string.str0418));
            preferenceFindPreference10.setVisible(getSettingsViewModel().args.type == ChannelGroupType.GROUP);
            NativeBridge.setPreferenceEnabled(preferenceFindPreference10, z);
            preferenceFindPreference10.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference11 = findPreference("hideGroup");
        if (preferenceFindPreference11 != null) {
            preferenceFindPreference11.setVisible(getSettingsViewModel().args.type == ChannelGroupType.GROUP);
            NativeBridge.setPreferenceEnabled(preferenceFindPreference11, z);
            preferenceFindPreference11.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference12 = findPreference("deleteGroup");
        if (preferenceFindPreference12 != null) {
            // Shown only for custom groups, the complement of restoreGroupName's not-custom
            // condition.
            preferenceFindPreference12.setVisible(groupRow != null && groupRow.isCustom);
            NativeBridge.setPreferenceEnabled(preferenceFindPreference12, z);
            preferenceFindPreference12.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference13 = findPreference("manageGroups");
        if (preferenceFindPreference13 != null) {
            NativeBridge.setPreferenceEnabled(preferenceFindPreference13, z);
            preferenceFindPreference13.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference14 = findPreference("premiumOptions");
        if (preferenceFindPreference14 != null) {
            // The premium section and the unlockPremium entry are shown only to users without
            // premium.
            preferenceFindPreference14.setVisible(!z);
        }
        Preference preferenceFindPreference15 = findPreference("unlockPremium");
        if (preferenceFindPreference15 != null) {
            preferenceFindPreference15.setVisible(!z);
            preferenceFindPreference15.setIcon(getAccentIcon());
        }
        View view = getView();
        if (view != null) {
            // Posted 100 ms later on the view's message queue, and skipped if the view is already
            // gone.
            view.postDelayed(new PostedAction(this, 13, this), 100L);
        }
    }

    @Override
    public final void onConfirmResult(int requestCode, boolean result, Parcelable userData) {
        // Marked as checked even when result is false. Parental controls are enabled only on a
        // true result.
        this.isPinChecked = true;
        if (result) {
            AppSettings.setParentalControlsEnabled(true);
        }
        if (requestCode == 0) {
            confirmGroupBlockToggle();
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Atomically bump the change counter
        MutableStateFlow selectedPlaylistIdChanged = getMainViewModel().selectedPlaylistId;
        Object value;
        // Read and compareAndSet repeat until no other writer has changed the value in between,
        // for example 4 becomes 5. The sp and key arguments are ignored, so any preference change
        // bumps the counter.
        while (!selectedPlaylistIdChanged.compareAndSet(value = selectedPlaylistIdChanged.getValue(), ((Number) value).intValue() + 1)) {
        }
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onChanged() {
        ChannelListViewModel mainViewModel = getMainViewModel();
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(mainViewModel), null, 0, new ViewModelTask(mainViewModel, null, 17), 3);
        MainNavigationKt.closeRecordingsScreen(this);
    }
}
