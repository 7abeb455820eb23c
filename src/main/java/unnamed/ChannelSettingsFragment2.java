/*
 * Shows and edits one channel's settings as a preference screen. The constructor sets up two lazy
 * view models, and onViewCreated observes the repository's mergedGroups and stateHolder.
 * bindPreferences then fills titles, summaries, icons, visibility and enabled states from the
 * settings field. onPreferenceTapped routes taps by key to navigation, a confirm dialog, a PIN
 * prompt or repository coroutines, and PIN results come back through onResult. The fragment
 * listens to shared preferences from onCreate to onDestroy and bumps the repository's
 * refreshTrigger when a channel-name preference changes. isPinChecked survives instance-state
 * saves, so a PIN entered once is not asked for again.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

public final class ChannelSettingsFragment2 extends BasePreferenceFragment
        implements PreferenceStartCallback,
        ConfirmListener,
        PinResultListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read in bindPreferences, where its value is cast to ParcelableRefTime for the global
     * external-player lookup.
     */
    public final LazyValue settingsViewModel;
    /**
     * Read only through getViewModel, which casts the lazy value to ChannelGroupRepository.
     */
    public final LazyValue viewModel;
    /**
     * Set true by onResult and never reset here. Once true, toggling channel blocking skips the
     * PIN prompt. It is saved and restored as the int 1 or 0.
     */
    public boolean isPinChecked;
    /**
     * Every method here that reads this checks it and its channel for null first, and does nothing
     * when either is missing.
     */
    public ChannelSettingsState settings;

    public ChannelSettingsFragment2() {
        ViewModelSupplier11 settingsSupplier = new ViewModelSupplier11(this, 0);
        boolean ready = FeatureFlags.ready;
        this.settingsViewModel = LazyFactory.create(3, settingsSupplier);
        this.viewModel = LazyFactory.create(3, new ViewModelSupplier11(this, 1));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (str != null) {
            // The hash switch only pre-filters. The equals check decides, so a different key with
            // the same hash returns. Only the three channel-name keys reach the bump, and a null
            // key is ignored.
            switch (str.hashCode()) {
                case -1067168755:
                    if (!str.equals("channelNamePrefixesToRemove")) {
                        return;
                    }
                    break;
                case -771875067:
                    if (!str.equals("isChannelNamesEditorEnabled")) {
                        return;
                    }
                    break;
                case 1418325516:
                    if (!str.equals("channelNameSuffixesToRemove")) {
                        return;
                    }
                    break;
                default:
                    return;
            }
            // Bump the counter so the channel names are recomputed
            kotlinx.coroutines.flow.MutableStateFlow refreshTrigger = getViewModel().refreshTrigger;
            // Read, then compare-and-set to value + 1, retrying if another writer changed it in
            // between. For example, 4 becomes 5 even when two bumps race; the loser retries from 5
            // and writes 6.
            while (true) {
                Object value = refreshTrigger.getValue();
                if (refreshTrigger.compareAndSet(value, ((Number) value).intValue() + 1)) {
                    return;
                }
            }
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onResult(int i, boolean z, Parcelable parcelable) {
        // The PIN counts as checked whatever z is. Only a true z also turns parental controls on
        // globally. The request code and parcelable are ignored, and the blocking toggle always
        // runs afterwards.
        this.isPinChecked = true;
        if (z) {
            AppSettings.setParentalControlsEnabled(true);
        }
        refreshChannelAccess();
    }

    @Override
    public void onPreferenceTapped(Preference preference) {
        PlaybackSettingsFragment3 playbackSettingsFragment3;
        PlaybackSettingsFragment3 playbackSettingsFragment32;
        // Taps are routed by key, and a null or unknown key does nothing.
        String key = preference.getKey();
        ChannelForPlayer channelForPlayer = null;
        if (key != null) {
            switch (key.hashCode()) {
                case -1846717258:
                    if (key.equals("unlockPremium")) {
                        // unlockPremium only dismisses this fragment.
                        MainNavigationKt.dismissFragment(this);
                        return;
                    }
                    return;
                case -1690849344:
                    if (key.equals("hideChannel")) {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        // With the confirmHideChannel setting true, a ConfirmDialogFragment is
                        // opened. Otherwise resetPin runs at once without asking.
                        if (BooleanUtils.isTrue((Boolean) AppSettings.confirmHideChannel.getValue(
                                AppSettings.delegatedProperties[207], appSettings))) {
                            ActivityRef activityRef = getActivityRef();
                            byte[] keyData = DisplayUtils.cachedBlockG;
                            if (keyData != null && (((byte) (keyData[412] - PlayerHelper.getKeyBytes()[412])) != 118
                                    || F.INSTANCE.sM1eT(412) != keyData[419] + 73)) {
                                int counter;
                                for (counter = RuntimeInfo.level; counter != RuntimeInfo.level + 0.1; counter++) {
                                }
                                Byte lookedUp = ByteLookup.lookup(48616 * counter, keyData);
                                int byteValue;
                                if (lookedUp != null) {
                                    byteValue = lookedUp.byteValue();
                                } else {
                                    byteValue = RuntimeInfo.level;
                                    RuntimeInfo.level = byteValue + 1;
                                }
                                RuntimeInfo.level = byteValue;
                                boolean ready = ViewUtilsKt.ready;
                            } else {
                                RuntimeInfo.isEnabledFlag();
                            }
                            FeatureFlags.navigate(activityRef, ConfirmDialogFragment.class, null);
                        } else {
                            resetPin();
                        }
                        return;
                    }
                    return;
                case -791925720:
                    if (key.equals("toggleChannelBlocking")) {
                        // The PIN prompt is skipped when ParentalControl flag 4 is set, when no
                        // PIN is enabled, or when one was already checked here. Otherwise
                        // requirePin asks for it, and onResult sets isPinChecked and performs the
                        // toggle.
                        if (ParentalControl.hasFlag(4) || !ParentalControl.isPinEnabled(false) || this.isPinChecked) {
                            refreshChannelAccess();
                            return;
                        } else {
                            IntRanges.requirePin(getActivityRef(), true, 0, false, null, 30);
                            return;
                        }
                    } else {
                        return;
                    }
                case -577683594:
                    if (key.equals("tvGuideTimeOffset")) {
                        // A tap needs both a channel and a PlaybackSettingsFragment3 parent;
                        // without either it is ignored. resolvedTimeOffset is divided by 60 and
                        // cut to int, so 10800 passes 180. The last argument is true only when the
                        // channel has its own userTvgTimeOffset.
                        ChannelSettingsState channelSettingsState = this.settings;
                        if (channelSettingsState != null) {
                            channelForPlayer = channelSettingsState.channel;
                        }
                        if (channelForPlayer != null) {
                            ActivityHost activityHost = this.parentHost;
                            if (activityHost instanceof PlaybackSettingsFragment3) {
                                playbackSettingsFragment32 = (PlaybackSettingsFragment3) activityHost;
                            } else {
                                playbackSettingsFragment32 = null;
                            }
                            FragmentHost fragmentHost = playbackSettingsFragment32;
                            if (fragmentHost != null) {
                                fragmentHost.navigateTo(MediaChecks.createSessionRequest(1, channelForPlayer.id, null, (int) (channelForPlayer.resolvedTimeOffset / 60L), channelForPlayer.userTvgTimeOffset != null));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case -305719044:
                    if (key.equals("restoreChannelName")) {
                        // The coroutine restores the name in the repository. resetPreference then
                        // sets the edit field to channel.name at once, without waiting for the
                        // stored channel to change.
                        ChannelGroupRepository viewModel2 = getViewModel();
                        CoroutineLauncher.launch(CoroutineScopeUtils.scopeFor(viewModel2), null, 0, new BackupRestoreCoroutine(viewModel2, null, null, 13), 3);
                        resetPreference("channelName");
                        return;
                    }
                    return;
                case 545868438:
                    // This opens only inside a PlaybackSettingsFragment3 parent; under any other
                    // host the tap does nothing.
                    if (key.equals("channelNamesEditor")) {
                        ActivityHost activityHost2 = this.parentHost;
                        if (activityHost2 instanceof PlaybackSettingsFragment3) {
                            playbackSettingsFragment3 = (PlaybackSettingsFragment3) activityHost2;
                        } else {
                            playbackSettingsFragment3 = null;
                        }
                        FragmentHost fragmentHost2 = playbackSettingsFragment3;
                        if (fragmentHost2 != null) {
                            fragmentHost2.navigateTo(new ChannelNameSettingsFragment());
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        boolean ready = FeatureFlags.ready;
        // Stored as an int, 1 or 0, and read back with FeatureFlags.readBoolean in onCreate.
        bundle.putInt("is_pin_checked", this.isPinChecked ? 1 : 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and removed in onDestroy, so it follows the fragment's whole lifetime
        // rather than its view.
        AppSettings.INSTANCE.addPrefsListener(this);
        if (bundle != null) {
            // A fresh fragment has no bundle and keeps isPinChecked false.
            this.isPinChecked = FeatureFlags.readBoolean("is_pin_checked", bundle);
        }
    }

    @Override
    public void onCreatePreferences(String str) {
        // Loading is set false after inflating; bindPreferences sets it true once a channel is
        // known.
        setPreferencesFromResource(R.xml.xml0000, str);
        NativeBridge.setLoading(this, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both observers use the view lifecycle owner, so LiveData stops delivering once the view
        // is destroyed and resumes for a recreated view.
        getViewModel().mergedGroups.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new StepCallback(this, 0)));
        getViewModel().stateHolder.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new StepCallback(this, 1)));
    }

    public final ChannelGroupRepository getViewModel() {
        return (ChannelGroupRepository) this.viewModel.getValue();
    }

    /**
     * Does nothing until settings and its channel exist. Each preference is looked up by key and
     * skipped if absent. The NativeCore.isPremium result enables the editable entries and decides
     * whether premiumOptions and unlockPremium are visible, which happens only when it is false.
     */
    public void bindPreferences() {
        ChannelSettingsState channelSettingsState = this.settings;
        if (channelSettingsState != null) {
            ChannelForPlayer channel = channelSettingsState.channel;
            if (channel != null) {
                String displayName = channel.displayName;
                ChannelGroupOptions primaryOption = channelSettingsState.primaryOption;
                ChannelGroupOptions secondaryOption = channelSettingsState.secondaryOption;
                NativeCore premiumInfo = NativeCore.primaryLazy;
                boolean nativeReady = NativeCore.isPremium();
                setTitle(displayName);
                NativeBridge.setLoading(this, true);
                EditTextPreference findPreference = (EditTextPreference) findPreference("channelName");
                if (findPreference != null) {
                    findPreference.setPreferenceDataStore(new SettingValueAccessor(this, 0));
                    findPreference.setText(displayName);
                    NativeBridge.setPreferenceEnabled(findPreference, nativeReady);
                    findPreference.setIcon(getHeaderIcon());
                }
                Preference findPreference2 = findPreference("restoreChannelName");
                if (findPreference2 != null) {
                    findPreference2.setSummary(channel.name);
                    // Restore is enabled only when nativeReady is true and the channel has a
                    // customName, since otherwise there is nothing to restore.
                    NativeBridge.setPreferenceEnabled(findPreference2, nativeReady && channel.customName != null);
                    findPreference2.setIcon(getHeaderIcon());
                }
                Preference findPreference3 = findPreference("channelNamesEditor");
                if (findPreference3 != null) {
                    // The summary reflects the global editor flag from AppSettings, not a
                    // per-channel value.
                    findPreference3.setSummary(getString(AppSettings.INSTANCE.isChannelNamesEditorEnabled() ? R.string.str019c : R.string.off));
                    NativeBridge.setPreferenceEnabled(findPreference3, nativeReady);
                    findPreference3.setIcon(getHeaderIcon());
                }
                Preference findPreference4 = findPreference("audioDecoderPriority");
                if (findPreference4 != null) {
                    Integer audioDecoderPriority = channel.audioDecoderPriority;
                    // null falls back to the default label, 0 picks one string and any other value
                    // the other. The video decoder below follows the same three cases.
                    if (audioDecoderPriority == null) {
                        findPreference4.setSummary(ChannelSortingSummary.defaultAudioLabel(this));
                    } else if (audioDecoderPriority.intValue() == 0) {
                        findPreference4.setSummary(getString(R.string.str02ec));
                    } else {
                        findPreference4.setSummary(getString(R.string.str03ba));
                    }
                    NativeBridge.setPreferenceEnabled(findPreference4, nativeReady);
                    findPreference4.setIcon(getHeaderIcon());
                }
                Preference findPreference5 = findPreference("videoDecoderPriority");
                if (findPreference5 != null) {
                    Integer videoDecoderPriority = channel.videoDecoderPriority;
                    if (videoDecoderPriority == null) {
                        findPreference5.setSummary(ChannelSortingSummary.videoDefaultLabel(this));
                    } else if (videoDecoderPriority.intValue() == 0) {
                        findPreference5.setSummary(getString(R.string.str02ec));
                    } else {
                        findPreference5.setSummary(getString(R.string.str03ba));
                    }
                    NativeBridge.setPreferenceEnabled(findPreference5, nativeReady);
                    findPreference5.setIcon(getHeaderIcon());
                }
                Preference findPreference6 = findPreference("useExternalPlayer");
                if (findPreference6 != null) {
                    Boolean useExternalPlayer = channel.useExternalPlayer;
                    String summary;
                    if (useExternalPlayer == null) {
                        // Summary is filled in asynchronously from the global setting
                        CoroutineLauncher.launch(FeatureFlags.lifecycleScope(this), null, 0, new TaskCoroutineLambda(((ParcelableRefTime) this.settingsViewModel.getValue()).groupData, this, "useExternalPlayer", null, 19), 3);
                        // A single space is shown until the coroutine fills in the summary.
                        summary = " ";
                    } else if (useExternalPlayer.booleanValue()) {
                        summary = getString(R.string.str0487);
                    } else {
                        summary = getString(R.string.str0194);
                    }
                    findPreference6.setSummary(summary);
                    NativeBridge.setPreferenceEnabled(findPreference6, nativeReady);
                    findPreference6.setIcon(getHeaderIcon());
                }
                Preference findPreference7 = findPreference("tvGuideTimeOffset");
                if (findPreference7 != null) {
                    // As for the tap handler, the offset is divided by 60; for example, 10800
                    // gives 180 for formatUtcOffset.
                    findPreference7.setSummary(DisplayUtils.formatUtcOffset((int) (channel.resolvedTimeOffset / 60L)));
                    NativeBridge.setPreferenceEnabled(findPreference7, nativeReady);
                    findPreference7.setIcon(getHeaderIcon());
                }
                Preference findPreference8 = findPreference("toggleChannelBlocking");
                if (findPreference8 != null) {
                    // The title follows channel.isBlocked. The toggle is enabled only when
                    // nativeReady is true and neither the primary nor the secondary group option
                    // has isBlocked equal to TRUE. A null option or a null flag counts as allowed.
                    boolean z = false;
                    findPreference8.setTitle(channel.isBlocked ? getString(R.string.str045e) : getString(R.string.str0417));
                    if (nativeReady) {
                        boolean primaryAllowed = true;
                        if (primaryOption != null) {
                            primaryAllowed = !NativeBridge.areEqual(primaryOption.isBlocked, Boolean.TRUE);
                        }
                        if (primaryAllowed) {
                            boolean secondaryAllowed = true;
                            if (secondaryOption != null) {
                                secondaryAllowed = !NativeBridge.areEqual(secondaryOption.isBlocked, Boolean.TRUE);
                            }
                            if (secondaryAllowed) {
                                z = true;
                            }
                        }
                    }
                    NativeBridge.setPreferenceEnabled(findPreference8, z);
                    findPreference8.setIcon(getHeaderIcon());
                }
                Preference findPreference9 = findPreference("hideChannel");
                if (findPreference9 != null) {
                    NativeBridge.setPreferenceEnabled(findPreference9, nativeReady);
                    findPreference9.setIcon(getHeaderIcon());
                }
                Preference findPreference10 = findPreference("premiumOptions");
                if (findPreference10 != null) {
                    findPreference10.setVisible(!nativeReady);
                }
                Preference findPreference11 = findPreference("unlockPremium");
                if (findPreference11 != null) {
                    findPreference11.setVisible(!nativeReady);
                    findPreference11.setIcon(getAccentIcon());
                }
                View view = this.rootView;
                if (view != null) {
                    // Runs PostedAction 100 ms later, and only when a root view exists.
                    view.postDelayed(new PostedAction(this, 7, this), 100L);
                }
            }
        }
    }

    /**
     * Puts a text preference back to the channel's own name once its custom name is being
     * restored, without waiting for the stored channel to change.
     */
    public final void resetPreference(String key) {
        EditTextPreference preference = (EditTextPreference) findPreference(key);
        ChannelSettingsState state = this.settings;
        // If the preference, the state or its channel is missing, the text stays as it was.
        if (preference != null && state != null && state.channel != null) {
            preference.setText(state.channel.name);
        }
    }

    /**
     * Flips the channel's blocked state by launching a repository coroutine with the negated flag.
     * The toast is chosen from the old value and shown right after the launch, not after the
     * coroutine finishes.
     */
    public final void refreshChannelAccess() {
        ChannelSettingsState channelSettingsState = this.settings;
        if (channelSettingsState != null) {
            ChannelForPlayer channel = channelSettingsState.channel;
            if (channel != null) {
                boolean isBlocked = channel.isBlocked;
                ChannelGroupRepository repository = getViewModel();
                CoroutineLauncher.launch(CoroutineScopeUtils.scopeFor(repository), null, 0, new SelectedStateCoroutine(repository, !isBlocked, null, 5), 3);
                if (!isBlocked) {
                    ViewUtilsKt.showShortToastRes(requireContext(), R.string.str041a);
                } else {
                    ViewUtilsKt.showShortToastRes(requireContext(), R.string.str041d);
                }
            }
        }
    }

    @Override
    public void resetPin() {
        ChannelGroupRepository viewModel2 = getViewModel();
        // The coroutine is only launched, and the screen closes straight away without waiting for
        // it to finish.
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeFor(viewModel2), null, 0, new MultiStateCoroutine(viewModel2, null, 5), 3);
        MainNavigationKt.closeRecordingsScreen(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addPrefsListener in onCreate, so the listener never outlives the fragment.
        AppSettings.INSTANCE.removePrefsListener(this);
    }
}
