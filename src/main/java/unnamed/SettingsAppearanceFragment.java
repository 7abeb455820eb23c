/*
 * Shows the appearance settings screen and keeps its entries in step with the stored app settings.
 * Gated entries are enabled or disabled by the premium state and get summaries from the current
 * values. The fragment listens for setting changes from onCreate until onDestroy and refreshes
 * every entry on each change; a font-size change also runs checks on cached byte arrays and then
 * rebuilds the shared size spec. Taps on the language and transparency entries open sub-screens
 * through a FragmentHost parent, and the unlock entry starts UnlockPremiumActivity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.preference.Preference;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.NativeCore;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity;

import com.jkqyt.tivi.R;

public final class SettingsAppearanceFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final LazyValue viewModel$delegate;

    public SettingsAppearanceFragment() {
        ProviderHolder2 provider = new ProviderHolder2(3, this);
        boolean debugEnabled = DebugFlags.enabled;
        // The provider builds the view model lazily, on the first getValue call, which happens in
        // onViewCreated.
        viewModel$delegate = LazyFactory.create(3, provider);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // This runs for any changed key, so every summary and enabled state is refreshed even when
        // only one setting changed.
        updatePreferences();
        // Only a font-size change goes on to the checks below and the size-spec rebuild.
        if (NativeBridge.areEqual(str, "fontSize")) {
            DeviceProfile.refresh();
            SizeSpec previousSpec = SizeConfig.spec;
            F nativeCore = F.INSTANCE;
            // Consistency checks on the cached blocks before the size spec is rebuilt.
            byte[] cachedBlock = DisplayUtils.cachedBlockG;
            boolean z = false;
            // Each check runs only when its cached array is non-null; a null array goes straight
            // to the else branch.
            if (cachedBlock != null && ((byte) (cachedBlock[300] - PlayerHelper.getKeyBytes()[300]) != 40
                    || nativeCore.jKl6M(300) != cachedBlock[303] + 22)) {
                int i;
                for (i = RuntimeInfo.primaryCounter; i
                        != RuntimeInfo.primaryCounter + 0.1; i++) {}
                Byte lookup = ByteLookup.lookup(i * 12000, cachedBlock);
                int charAt;
                if (lookup != null) {
                    charAt = lookup.byteValue();
                } else {
                    charAt = RuntimeInfo.primaryCounter;
                    RuntimeInfo.primaryCounter = charAt + 1;
                }
                RuntimeInfo.primaryCounter = charAt;
                boolean ready = ViewUtilsKt.transitionsReady;
            } else {
                RuntimeInfo.isEnabledFlag();
            }
            byte[] cachedBlock2 = DisplayUtils.cachedBlockG;
            if (cachedBlock2 != null && ((byte) (cachedBlock2[300] - PlayerHelper.getKeyBytes()[300]) != 40
                    || nativeCore.zIo1W(300) != cachedBlock2[307] + 82)) {
                int i;
                for (i = RuntimeInfo.primaryCounter; i
                        != RuntimeInfo.primaryCounter + 0.1; i++) {}
                Byte lookup2 = ByteLookup.lookup(12000 * i, cachedBlock2);
                int charAt2;
                if (lookup2 != null) {
                    charAt2 = lookup2.byteValue();
                } else {
                    charAt2 = RuntimeInfo.primaryCounter;
                    RuntimeInfo.primaryCounter = charAt2 + 1;
                }
                RuntimeInfo.primaryCounter = charAt2;
                boolean ready = ViewUtilsKt.transitionsReady;
            } else {
                RuntimeInfo.isEnabledFlag();
            }
            // This follows the same pattern for the buffer held by NativeBridge, but works on the
            // secondary counter instead of the primary one.
            byte[] cachedBuffer = NativeBridge.cachedBufferE;
            if (cachedBuffer != null && cachedBuffer[87] != 116) {
                int counter;
                for (counter = RuntimeInfo.secondaryCounter; counter
                        != RuntimeInfo.secondaryCounter + 0.1; counter++) {}
                Byte lookup3 = ByteLookup.lookup(10092 * counter, cachedBuffer);
                int charAt3;
                if (lookup3 != null) {
                    charAt3 = lookup3.byteValue();
                } else {
                    charAt3 = RuntimeInfo.secondaryCounter;
                    RuntimeInfo.secondaryCounter = charAt3 + 1;
                }
                RuntimeInfo.secondaryCounter = charAt3;
                boolean ready = ViewUtilsKt.transitionsReady;
            } else {
                RuntimeInfo.checkCounter();
            }
            // When RuntimeInfo.entries is non-null and any of the three comparisons fails, both
            // cached arrays are released. Otherwise a check on the delegate class decides whether
            // StartupState.ready is assigned.
            if (RuntimeInfo.entries != null
                    && (TextUtils2.findIndex(RuntimeInfo.text,
                    RuntimeInfo.pattern, 0, false, 6)
                    != RuntimeInfo.secondaryCounter - RuntimeInfo.primaryCounter
                    || RuntimeInfo.entries.contains(RuntimeInfo.currentEntry())
                    || RuntimeInfo.signature().length()
                    != RuntimeInfo.expectedLength())) {
                byte[] cachedBlock3 = DisplayUtils.cachedBlockG;
                if (cachedBlock3 != null) {
                    ByteLookup.release(cachedBlock3);
                }
                byte[] cachedBuffer2 = NativeBridge.cachedBufferE;
                if (cachedBuffer2 != null) {
                    ByteLookup.releaseBuffer(cachedBuffer2);
                }
                // z is still false at this point, so it serves as the false result of the
                // comparison.
                TamperFlags.mismatch = RuntimeInfo.secondaryCounter + 0.4
                        == RuntimeInfo.expectedLength() ? true : z;
            } else if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
                StartupState.ready = RuntimeInfo.primaryCounter
                        == RuntimeInfo.secondaryCounter + 0.2 ? true : z;
            }
            // The spec is rebuilt only on a font-size change, after DeviceProfile.refresh() has
            // run.
            SizeConfig.spec = SizeConfig.buildSpec();
            return;
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if (key != null) {
            // Dispatch is on the hash first, confirmed with equals, so another key that shares a
            // hash falls through with no action. A null key is ignored.
            int hashCode = key.hashCode();
            FragmentHost navigator = null;
            if (hashCode != -1613589672) {
                if (hashCode != -1571459060) {
                    if (hashCode == -84391825 && key.equals("appearanceUnlockPremium")) {
                        FeatureFlags.startActivity(this, UnlockPremiumActivity.class, null);
                        return;
                    }
                } else if (key.equals("uiTransparency")) {
                    // Sub-screens open only under a FragmentHost parent; under any other
                    // parent the click does nothing.
                    ActivityHost parent = parentHost;
                    if (parent instanceof FragmentHost) {
                        navigator = (FragmentHost) parent;
                    }
                    if (navigator != null) {
                        navigator.navigateTo(new TransparencySettingsFragment());
                        return;
                    }
                }
            } else if (key.equals("language")) {
                // The same parent rule as the transparency entry applies: only a FragmentHost
                // parent can open the language screen.
                ActivityHost parent = parentHost;
                if (parent instanceof FragmentHost) {
                    navigator = (FragmentHost) parent;
                }
                if (navigator != null) {
                    navigator.navigateTo(new LanguageSettingsFragment());
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is paired with the unregister call in onDestroy, so changes are heard for the whole
        // fragment lifetime, including while no view exists.
        AppSettings.INSTANCE.registerListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The view model is created here, on first access through the lazy delegate.
        LiveData premiumState = ((SettingsViewModel) viewModel$delegate.getValue()).state;
        LifecycleOwner owner = getViewLifecycleOwner();
        DispatchingLambda callback = new DispatchingLambda(2, this);
        // Tied to getViewLifecycleOwner() rather than to the fragment itself.
        premiumState.observe(owner, new ObserverAdapter(3, callback));
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(R.xml.settings_appearance, str);
        // This runs right after inflation, so the entries show current values and enabled states
        // from the start.
        updatePreferences();
    }

    /**
     * Every entry is looked up by key and skipped if it is absent, so the preference XML may leave
     * out any of them.
     */
    public final void updatePreferences() {
        NativeCore coreHandle = NativeCore.primaryLazy;
        // The premium state is read once and applied to every gated entry, so all entries agree
        // within one refresh.
        boolean isPremiumEnabled = NativeCore.isPremiumEnabled();
        Preference findPreference = findPreference("appearanceLogos");
        if (findPreference != null) {
            NativeBridge.setPreferenceEnabled(findPreference, isPremiumEnabled);
            findPreference.setIcon(getHeaderIcon());
        }
        Preference findPreference2 = findPreference("appearanceGroups");
        if (findPreference2 != null) {
            NativeBridge.setPreferenceEnabled(findPreference2, isPremiumEnabled);
            findPreference2.setIcon(getHeaderIcon());
        }
        Preference findPreference3 = findPreference("appearanceTvGuide");
        if (findPreference3 != null) {
            NativeBridge.setPreferenceEnabled(findPreference3, isPremiumEnabled);
            findPreference3.setIcon(getHeaderIcon());
        }
        Preference findPreference4 = findPreference("appearancePlayer");
        if (findPreference4 != null) {
            NativeBridge.setPreferenceEnabled(findPreference4, isPremiumEnabled);
            findPreference4.setIcon(getHeaderIcon());
        }
        Preference findPreference5 = findPreference("language");
        if (findPreference5 != null) {
            NativeBridge.setPreferenceEnabled(findPreference5, isPremiumEnabled);
            findPreference5.setIcon(getHeaderIcon());
            // labelIds is indexed in step with placeholders: the position of the stored language
            // in placeholders picks the label resource. An unknown language gives -1, and the
            // summary becomes "-".
            int findIndex = ByteLookup.findIndex(LabelResources.placeholders, AppSettings.INSTANCE.getLanguage());
            findPreference5.setSummary(findIndex != -1 ? getString(LabelResources.labelIds[findIndex].intValue()) : "-");
        }
        Preference findPreference6 = findPreference("fontSize");
        if (findPreference6 != null) {
            AppSettings appSettings = AppSettings.INSTANCE;
            int columnCount = appSettings.getChannelsFontSize();
            String summary;
            // Stored font sizes 0 to 3 each map to their own summary string.
            if (columnCount == 0) {
                summary = getString(R.string.str02e3);
            } else if (columnCount == 1) {
                summary = getString(R.string.str02e2);
            } else if (columnCount == 2) {
                summary = getString(R.string.str02e1);
            } else if (columnCount != 3) {
                Logger2.warn(Strings.concat("Unhandled channelsFontSize: ", appSettings.getChannelsFontSize()));
                return;
            } else {
                summary = getString(R.string.str03fd);
            }
            findPreference6.setSummary(summary);
            NativeBridge.setPreferenceEnabled(findPreference6, isPremiumEnabled);
            findPreference6.setIcon(getHeaderIcon());
        }
        Preference findPreference7 = findPreference("colorTheme");
        if (findPreference7 != null) {
            // The summary joins the color provider and the theme variant with a spaced bullet.
            findPreference7.setSummary(Flags.getColorPickerProvider(this) + "  \u2022  " + Flags.getThemeVariant(this));
            NativeBridge.setPreferenceEnabled(findPreference7, isPremiumEnabled);
            findPreference7.setIcon(getHeaderIcon());
        }
        Preference findPreference8 = findPreference("uiTransparency");
        if (findPreference8 != null) {
            findPreference8.setSummary(String.valueOf(AppSettings.INSTANCE.getUiTransparency()));
            NativeBridge.setPreferenceEnabled(findPreference8, isPremiumEnabled);
            findPreference8.setIcon(getHeaderIcon());
        }
        Preference findPreference9 = findPreference("appearancePremiumSettings");
        if (findPreference9 != null) {
            // The premium settings and unlock entries are visible only while premium is not
            // enabled, the reverse of the enabled state applied above.
            findPreference9.setVisible(!isPremiumEnabled);
        }
        Preference findPreference10 = findPreference("appearanceUnlockPremium");
        if (findPreference10 != null) {
            findPreference10.setVisible(!isPremiumEnabled);
            findPreference10.setIcon(getAccentIcon());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This stops the listener, so the destroyed fragment no longer receives setting changes.
        AppSettings.INSTANCE.unregisterListener(this);
    }
}
