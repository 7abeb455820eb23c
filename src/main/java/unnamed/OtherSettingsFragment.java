/*
 * Settings screen for the "other" preferences. It inflates them from XML, then enables the
 * premium-only entries or shows the unlock-premium entries, depending on NativeCore's premium
 * status. Once the view exists, it observes the view model's addedItems through a dispatching
 * callback. Tapping the unlock entry dismisses the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;

import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

public final class OtherSettingsFragment extends BasePreferenceFragment {
    /**
     * Holds the OtherSettingsViewModel, which is built lazily through the factory set up in the
     * constructor.
     */
    public final LazyValue viewModel;

    public OtherSettingsFragment() {
        FactoryDispatcher factory = new FactoryDispatcher(20, this);
        // Touches AppFlags before the view model is created.
        boolean enabled = FeatureFlags.enabled;
        viewModel = LazyFactory.create(3, factory);
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(R.xml.settings_other, str);
        // Must run after inflation, because findPreference returns null for keys that are not
        // loaded yet.
        updatePreferenceVisibility();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AddedLiveData addedItems = ((OtherSettingsViewModel) this.viewModel.getValue()).addedItems;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DispatchingLambda callback = new DispatchingLambda(16, this);
        // The view lifecycle owner detaches this observer when the fragment's view is destroyed,
        // so no callbacks reach a dead view.
        addedItems.observe(viewLifecycleOwner, new ObserverWrapper(21, callback));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Only the unlock entry reacts to a tap. All other keys are ignored.
        if (CommonUtils.areEqual(preference.getKey(), "otherUnlockPremium")) {
            MainNavigationKt.dismissFragment(this);
        }
    }

    public final void updatePreferenceVisibility() {
        NativeCore core = NativeCore.INSTANCE;
        // Premium status is read once, so every entry below is updated against the same value.
        boolean zIsPremium = NativeCore.isPremium();
        Preference preferenceFindPreference = findPreference("searchSettings");
        if (preferenceFindPreference != null) {
            // Each premium-only entry is enabled exactly when premium is active. A key missing
            // from the XML is skipped by the null check.
            NativeBridge.setPreferenceEnabled(preferenceFindPreference, zIsPremium);
            preferenceFindPreference.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference2 = findPreference("recordingsSettings");
        if (preferenceFindPreference2 != null) {
            NativeBridge.setPreferenceEnabled(preferenceFindPreference2, zIsPremium);
            preferenceFindPreference2.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference3 = findPreference("remindersSettings");
        if (preferenceFindPreference3 != null) {
            NativeBridge.setPreferenceEnabled(preferenceFindPreference3, zIsPremium);
            preferenceFindPreference3.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference4 = findPreference("vodSettings");
        if (preferenceFindPreference4 != null) {
            NativeBridge.setPreferenceEnabled(preferenceFindPreference4, zIsPremium);
            preferenceFindPreference4.setIcon(getHeaderIcon());
        }
        Preference preferenceFindPreference5 = findPreference("otherPremiumSettings");
        if (preferenceFindPreference5 != null) {
            // Premium promotion is shown only to users who are not premium, the opposite of the
            // entries above.
            preferenceFindPreference5.setVisible(!zIsPremium);
        }
        Preference preferenceFindPreference6 = findPreference("otherUnlockPremium");
        if (preferenceFindPreference6 != null) {
            preferenceFindPreference6.setVisible(!zIsPremium);
            preferenceFindPreference6.setIcon(getAccentIcon());
        }
    }


}
