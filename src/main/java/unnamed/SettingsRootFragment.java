/*
 * Root settings screen. It inflates the settings XML, sends each tapped preference key to its
 * subscreen through the parent host, and hides the premium entries once premium is active.
 * Playlists, TV guide and parental controls may open a PIN prompt instead, depending on
 * ParentalControl flags and whether a PIN is enabled. The view model's state is observed for the
 * view's lifetime, and isStarted lets a recreated view refresh the premium entries.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

public final class SettingsRootFragment extends BasePreferenceFragment {
    public final LazyValue viewModel;
    /**
     * This is set in onStart and never cleared, so it marks a fragment that has started at least
     * once.
     */
    public boolean isStarted;

    public SettingsRootFragment() {
        boolean showOnlyUnloggedReports = AndroidScopes.active;
        this.viewModel = LazyFactory.create(3, new LazyInitializer(19, this));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        this.setPreferencesFromResource(R.xml.settings, rootKey);
        this.updatePremiumPreferences();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.isStarted = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AddedLiveData tag = ((SettingsViewModel) this.viewModel.getValue()).state;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        SortOptionsFunction action = new SortOptionsFunction(4, this);
        // The state is observed with the view's lifecycle owner rather than the fragment's, so the
        // observation follows the view's lifetime.
        tag.observe(owner, new ObserverWrapper(7, action));
        // On first creation onStart has not run yet, and onCreatePreferences has already updated
        // the entries. A view recreated after a start refreshes them here.
        if (this.isStarted) {
            this.updatePremiumPreferences();
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        // A null key falls through to the log call below, like any key that is not listed.
        if (key != null) {
            switch (key) {
                default:
                    break;
                case "settingsRemoteControl":
                    this.navigateTo(new RemoteControlSettings());
                    return;
                case "settingsUnlockPremium":
                    MainScreenNavigation.openPremium(this);
                    return;
                case "settingsPlaylists":
                    // The PIN prompt replaces navigation only when flag 1 is unset, flag 2 is set
                    // and a PIN is enabled. The case returns even if no host or activity is
                    // available to show the prompt.
                    if (!ParentalControl.hasFlag(1)) {
                        if (ParentalControl.hasFlag(2)) {
                            if (ParentalControl.isPinEnabled(false)) {
                                ActivityHost activity10 = parentHost;
                                if (activity10 != null) {
                                    ActivityRef actRef10 = activity10.getHostActivity();
                                    if (actRef10 != null) {
                                        IntRanges.showPinPrompt(activity10, true, 1, false, null, 28);
                                    }
                                }
                                return;
                            }
                        }
                    }
                    this.navigateTo(new PlaylistsSettingsFragment());
                    return;
                case "settingsParentalControls":
                    NativeCore primaryLazy = NativeCore.primaryLazy;
                    // The prompt, with argument 0, appears only with premium active, flag 1 unset,
                    // an enabled PIN and a non-empty stored PIN. Otherwise the screen opens
                    // directly.
                    if (NativeCore.isPremiumActive() && !ParentalControl.hasFlag(1)) {
                        if (ParentalControl.isPinEnabled(false) && AppSettings.parentalPin.get().length() > 0) {
                            ActivityHost activity8 = parentHost;
                            if (activity8 != null) {
                                ActivityRef actRef8 = activity8.getHostActivity();
                                if (actRef8 != null) {
                                    IntRanges.showPinPrompt(activity8, true, 0, false, null, 28);
                                }
                            }
                            return;
                        }
                    }
                    this.navigateTo(new ParentalControlsFragment());
                    return;
                case "settingsTvGuide":
                    // This uses the same gate as playlists but checks flag 3 and prompts with
                    // argument 2.
                    if (!ParentalControl.hasFlag(1)) {
                        if (ParentalControl.hasFlag(3)) {
                            if (ParentalControl.isPinEnabled(false)) {
                                ActivityHost activity13 = parentHost;
                                if (activity13 != null) {
                                    ActivityRef actRef13 = activity13.getHostActivity();
                                    if (actRef13 != null) {
                                        IntRanges.showPinPrompt(activity13, true, 2, false, null, 28);
                                    }
                                }
                                return;
                            }
                        }
                    }
                    this.navigateTo(new TvGuideSettingsFragment());
                    return;
                case "settingsGeneral":
                    this.navigateTo(new GeneralSettingsFragment());
                    return;
                case "settingsAppearance":
                    this.navigateTo(new SettingsAppearanceFragment());
                    return;
                case "settingsPlayback":
                    this.navigateTo(new PlaybackSettingsFragment2());
                    return;
                case "settingsAbout":
                    this.navigateTo(new SettingsPreferenceFragment());
                    return;
                case "settingsOther":
                    this.navigateTo(new OtherSettingsFragment());
                    return;
            }
        }
        Logger2.log(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }

    /**
     * Both premium entries are visible only while premium is inactive, and any preference that is
     * not found is skipped.
     */
    public final void updatePremiumPreferences() {
        NativeCore primaryLazy = NativeCore.primaryLazy;
        boolean premiumActive = NativeCore.isPremiumActive();
        Preference preference = this.findPreference("settingsPremiumOptions");
        if(preference != null) {
            preference.setVisible(!premiumActive);
        }

        preference = this.findPreference("settingsUnlockPremium");
        if(preference != null) {
            preference.setVisible(!premiumActive);
            // The unlock entry also gets the accent icon on each update.
            preference.setIcon(this.getAccentIcon());
        }

    }

    public final void navigateTo(BasePreferenceFragment fragment) {
        // Navigation happens only when ViewUtilsKt.enabled is set and the parent host is a
        // MainSettingsFragment; otherwise the tap does nothing.
        if(ViewUtilsKt.enabled) {
            ActivityHost host = parentHost;
            FragmentHost navigator = (host instanceof MainSettingsFragment) ? (MainSettingsFragment)host : null;
            if(navigator != null) {
                navigator.showFragment(fragment);
            }
        }

    }
}
