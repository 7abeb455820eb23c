/*
 * Preference screen for choosing whether to use an external player: on, off, or the default.
 * Tapping one of three preferences maps its key to TRUE, FALSE or null, writes that value through
 * a coroutine launched on the group options view model's scope, and then reloads the settings.
 * While the view exists, the view model's isImporting LiveData is observed so that
 * updatePreferences runs on each emission. Both view models are created lazily on the first
 * getValue call.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class ExternalPlayerSettingsFragment extends BasePreferenceFragment {
    public final LazyValue playerOptionsViewModel;
    public final LazyValue channelGroupViewModel;

    public ExternalPlayerSettingsFragment() {
        ViewModelFactory5 factory5 = new ViewModelFactory5(this, 0);
        boolean importJobs = FeatureFlags.importJobs;
        this.playerOptionsViewModel = LazyFactory.of(3, factory5);
        this.channelGroupViewModel = LazyFactory.of(3, new ViewModelFactory5(this, 1));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        Boolean bool;
        String str = preference.getKey();
        if (str != null) {
            // The switch on the key's hash narrows it to a candidate, and equals confirms it. Any
            // mismatch, unknown key or null key only logs a warning and changes nothing.
            switch (str.hashCode()) {
                case -1552636210:
                    if (!str.equals("useExternalPlayerDefault")) {
                        Logger2.warn(Strings.concat("Unhandled preference, key: ", preference.getKey()));
                        return;
                    }
                    // The default key maps to null, neither on nor off.
                    bool = null;
                    break;
                case 575851644:
                    if (!str.equals("useExternalPlayerOff")) {
                        Logger2.warn(Strings.concat("Unhandled preference, key: ", preference.getKey()));
                        return;
                    }
                    bool = Boolean.FALSE;
                    break;
                case 1958238514:
                    if (!str.equals("useExternalPlayerOn")) {
                        Logger2.warn(Strings.concat("Unhandled preference, key: ", preference.getKey()));
                        return;
                    }
                    bool = Boolean.TRUE;
                    break;
                default:
                    Logger2.warn(Strings.concat("Unhandled preference, key: ", preference.getKey()));
                    return;
            }
            GroupOptionsViewModel channelSource = (GroupOptionsViewModel) this.channelGroupViewModel.getValue();
            // The write runs as a coroutine on the view model's scope, so reloadSettings below may
            // run before the write completes.
            CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(channelSource), null, 0, new DatabaseSuspendLambda(channelSource, bool, null, 7), 3);
            reloadSettings();
            return;
        }
        Logger2.warn(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        updateTitle();
        LiveData completer = ((GroupOptionsViewModel) this.channelGroupViewModel.getValue()).isImporting;
        UiActionLambda updatePreferences = new UiActionLambda(1, this, ExternalPlayerSettingsFragment.class, "updatePreferences", "updatePreferences(Lar/zalvilin/core/data/database/entities/ChannelGroupOptions;)V", 0, 0, 19);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // though the fragment itself may outlive its view.
        completer.observe(getViewLifecycleOwner(), new ObserverWrapper(15, updatePreferences));
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(R.xml.xml0004, str);
        NativeBridge.setLoading(this, false);
    }
}
