/*
 * Drives the parental-controls settings screen. It inflates the preference XML, then keeps the
 * rows' enabled state, summaries, visibility and icons in step with AppSettings through
 * updatePreferences. That method runs on creation, on reset and on any shared-preference change,
 * because the fragment registers itself as a preferences listener in onCreate and removes itself
 * in onDestroy. Taps go through onPreferenceTapped. Turning the master switch on with no stored
 * PIN opens a PIN dialog instead, and onResult then enables parental controls only if a PIN now
 * exists.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

public final class ParentalControlsFragment extends BasePreferenceFragment
        implements PreferenceStartCallback, SharedPreferences.OnSharedPreferenceChangeListener, PinResultListener {

    /**
     * onViewCreated casts the value to ParentalControlsViewModel, so the factory must produce that
     * type or the cast throws.
     */
    public final LazyValue stateLazy;

    public ParentalControlsFragment() {
        FactoryDispatcher dispatcher = new FactoryDispatcher(21, this);
        // Reading the field forces AndroidScopes to be initialized.
        boolean active = AndroidScopes.active;
        this.stateLazy = LazyFactory.create(3, dispatcher);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Refreshes on every key, including keys this screen does not show, before the
        // key-specific dispatch below.
        updatePreferences();
        // Only a change to dontRequirePinAfterUnlocking triggers the extra dispatch, which is
        // passed a zero delay argument.
        if (NativeBridge.areEqual(key, "dontRequirePinAfterUnlocking")) {
            CaseDispatcher receiver = new CaseDispatcher(28);
            BooleanUtils.dispatch(0L, receiver);
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        // Preferences without a key are ignored.
        if (key == null) return;
        // Each branch is chosen by the key's String hash and then re-checks the full key, so a
        // different key with a colliding hash does nothing.
        switch (key.hashCode()) {
            case -1623379956:
                if (key.equals("isParentalControlsEnabled")) {
                    boolean isChecked = ((SwitchPreference) preference).isChecked();
                    if (isChecked) {
                        AppSettings settings = AppSettings.instance;
                        String pin = settings.getParentalPin();
                        // Enabling with an empty PIN opens the PIN dialog and returns before
                        // setParentalControlsEnabled; onResult decides the final value.
                        if (pin.length() == 0) {
                            PinDialog.show(getChildFragmentManager(), false, 0, false, null, 30);
                            return;
                        }
                    }
                    // Reached when disabling, or when enabling with a PIN already set.
                    AppSettings.setParentalControlsEnabled(isChecked);
                    updatePreferences();
                }
                break;
            case 1455245253:
                if (key.equals("changePin")) {
                    PinDialog.show(getChildFragmentManager(), false, 0, false, null, 30);
                }
                break;
            case 21071880:
                if (key.equals("parentalControlsUnlockPremium")) {
                    // Closes this screen rather than opening another.
                    MainNavigationKt.dismissFragment(this);
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings settings = AppSettings.instance;
        // Registered here rather than in onViewCreated, so callbacks arrive from creation until
        // onDestroy removes the listener.
        settings.addPrefsListener(this);
    }

    @Override
    public final void onResult(int requestCode, boolean success, Parcelable data) {
        AppSettings settings = AppSettings.instance;
        // The request code, success flag and data are ignored. Controls end up enabled exactly
        // when a non-empty PIN is stored. For example, a cancelled dialog with no PIN saved leaves
        // them off.
        AppSettings.setParentalControlsEnabled(settings.getParentalPin().length() > 0);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first getValue here creates the view model. Observing with the view lifecycle owner
        // stops delivery once the view is destroyed.
        ParentalControlsViewModel state = (ParentalControlsViewModel) this.stateLazy.getValue();
        AddedLiveData liveData = state.added;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        DispatchingLambda receiver = new DispatchingLambda(17, this);
        ObserverWrapper wrapper = new ObserverWrapper(22, receiver);
        liveData.observe(lifecycleOwner, wrapper);
    }

    @Override
    public final void onReset() {
        updatePreferences();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_parental_controls, rootKey);
        updatePreferences();
    }

    /**
     * Every lookup is null-checked, so rows missing from the inflated XML are skipped. Premium
     * status gates the master switch, and the stored master value gates most rows beneath it.
     */
    public final void updatePreferences() {
        AppSettings settings = AppSettings.instance;
        boolean isParentalEnabled = settings.isParentalControlsEnabled();
        NativeCore primary = NativeCore.primaryLazy;
        boolean isPremium = NativeCore.isPremium();

        Preference pref = findPreference("isParentalControlsEnabled");
        SwitchPreference switchPref = (SwitchPreference) pref;
        if (switchPref != null) {
            // Without premium the master switch is disabled, but it still shows the stored value.
            NativeBridge.setPreferenceEnabled((Preference) switchPref, isPremium);
            switchPref.setChecked(isParentalEnabled);
            switchPref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("changePin");
        if (pref != null) {
            NativeBridge.setPreferenceEnabled((Preference) pref, isParentalEnabled);
            pref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("pinInputMethod");
        if (pref != null) {
            int localIntKey = settings.getPinInputMethod();
            String summary;
            // Only values 0 and 1 have summaries. Any other value is logged and returns from
            // updatePreferences itself, so every row after this one keeps its previous state.
            switch (localIntKey) {
                case 0:
                    summary = this.getString(R.string.str033c);
                    break;
                case 1:
                    summary = this.getString(R.string.str02fb);
                    break;
                default:
                    Logger2.error(HashUtils.concatInt(settings.getPinInputMethod(), "Unhandled pinInputMethod: "));
                    return;
            }
            pref.setSummary(summary);
            NativeBridge.setPreferenceEnabled(pref, isParentalEnabled);
            pref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("dontRequirePinAfterUnlocking");
        if (pref != null) {
            // Values 0 through 6 each map to a summary. Any other value logs and returns early,
            // leaving the later rows and this row's enabled state unchanged.
            switch (settings.getDontRequirePinAfterUnlocking()) {
                case 0:
                    pref.setSummary(this.getString(R.string.str026e));
                    break;
                case 1:
                    pref.setSummary(this.getString(R.string.str03e2));
                    break;
                case 2:
                    pref.setSummary(this.getString(R.string.str03e3));
                    break;
                case 3:
                    pref.setSummary(this.getString(R.string.str02c5));
                    break;
                case 4:
                    pref.setSummary(this.getString(R.string.str02c8));
                    break;
                case 5:
                    pref.setSummary(this.getString(R.string.str02c6));
                    break;
                case 6:
                    pref.setSummary(this.getString(R.string.str02c7));
                    break;
                default:
                    Logger2.error(HashUtils.concatInt(settings.getDontRequirePinAfterUnlocking(), "Unhandled dontRequirePinAfterUnlocking: "));
                    return;
            }
            NativeBridge.setPreferenceEnabled(pref, isParentalEnabled);
            pref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("dontRequireForChannelsOnly");
        switchPref = (SwitchPreference) pref;
        if (switchPref != null) {
            // Value 0 of dontRequirePinAfterUnlocking disables this row. For example, with
            // controls on and value 3 it is enabled, and with value 0 it is disabled.
            boolean enabled = isParentalEnabled && settings.getDontRequirePinAfterUnlocking() != 0;
            NativeBridge.setPreferenceEnabled((Preference) switchPref, enabled);
            switchPref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("requirePinForSettings");
        switchPref = (SwitchPreference) pref;
        if (switchPref != null) {
            NativeBridge.setPreferenceEnabled((Preference) switchPref, isParentalEnabled);
            switchPref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("requirePinForPlaylists");
        switchPref = (SwitchPreference) pref;
        if (switchPref != null) {
            boolean pinForSettings = settings.getRequirePinForSettings();
            // Also disabled whenever settings already need the PIN.
            boolean enabled = isParentalEnabled && !pinForSettings;
            NativeBridge.setPreferenceEnabled((Preference) switchPref, enabled);
            switchPref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("requirePinForTvGuide");
        switchPref = (SwitchPreference) pref;
        if (switchPref != null) {
            // Same rule as the playlists row: when settings already require the PIN, this row is
            // disabled too.
            boolean pinForSettings = settings.getRequirePinForSettings();
            boolean enabled = isParentalEnabled && !pinForSettings;
            NativeBridge.setPreferenceEnabled((Preference) switchPref, enabled);
            switchPref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("requirePinForGroupOptions");
        switchPref = (SwitchPreference) pref;
        if (switchPref != null) {
            NativeBridge.setPreferenceEnabled((Preference) switchPref, isParentalEnabled);
            switchPref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("requirePinForChannelOptions");
        switchPref = (SwitchPreference) pref;
        if (switchPref != null) {
            NativeBridge.setPreferenceEnabled((Preference) switchPref, isParentalEnabled);
            switchPref.setIcon(this.getHeaderIcon());
        }

        pref = findPreference("parentalControlsPremiumSettings");
        if (pref != null) {
            // Shown only to non-premium users, whether or not parental controls are on.
            pref.setVisible(!isPremium);
        }

        pref = findPreference("parentalControlsUnlockPremium");
        if (pref != null) {
            pref.setVisible(!isPremium);
            // Unlike the other rows, this one uses the accent icon rather than the header icon.
            pref.setIcon(this.getAccentIcon());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings settings = AppSettings.instance;
        // Removes the listener added in onCreate so AppSettings stops calling updatePreferences on
        // a destroyed fragment.
        settings.removePrefsListener(this);
    }
}
