/*
 * Builds a screen with four catchup-type rows and marks the type currently held in the lazily
 * created CatchupArgs2. When a row is tapped, its key is mapped back to a CatchupType. A changed
 * type is saved by a coroutine launched on the fragment's scope, and the settings are then
 * reloaded. Both switches use the same four string keys, so a key must change in both places
 * together.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

// Lets the user pick the catchup type; the selected row is marked with a state icon.
public final class StreamTypePreferenceFragment extends BasePreferenceFragment {

    /**
     * Read in both onCreatePreferences and onPreferenceTapped, so each compares against the same
     * CatchupArgs2 instance.
     */
    public final LazyValue provider$delegate;

    {
        // The CatchupArgs2 are created lazily on the first getValue call.
        ProviderHolder2 objectProvider2 = new ProviderHolder2(10, this);
        boolean z = AndroidScopes.ENABLED;
        provider$delegate = LazyFactory.lazy(3, objectProvider2);
    }

    public StreamTypePreferenceFragment() {
    }

    @Override
    public final void onCreatePreferences(String str) {
        PreferenceScreen preferenceScreen = preferenceManager.createPreferenceScreen(requireContext());
        preferenceScreen.setTitle(getString(R.string.catchup));
        setPreferenceScreen(preferenceScreen);
        preferenceScreen.removeAll();
        String selectedKey;
        // This ordinal-to-key table must agree with the key-to-constant switch in
        // onPreferenceTapped. For example, ordinal 1 gives "typeAuto", which a tap maps back to
        // AUTO.
        switch (((CatchupArgs2) provider$delegate.getValue()).catchupType.ordinal()) {
            case 0:
                selectedKey = "typeNone";
                break;
            case 1:
                selectedKey = "typeAuto";
                break;
            case 2:
                selectedKey = "typeXtreamCodes";
                break;
            case 3:
                selectedKey = "typeFlussonic";
                break;
            default:
                // Any ordinal above 3 returns here, before any row is added, so the screen stays
                // empty.
                ErrorHandler.unreachable();
                return;
        }
        // Each row's icon depends on whether its key equals selectedKey, so exactly one of the
        // four rows is drawn as selected.
        NativeBridge.addPreference(this, "typeNone", getString(R.string.none), null, getStateIcon(selectedKey.equals("typeNone")), false, 0, 244);
        NativeBridge.addPreference(this, "typeAuto", getString(R.string.auto), null, getStateIcon(selectedKey.equals("typeAuto")), false, 0, 244);
        NativeBridge.addPreference(this, "typeXtreamCodes", getString(R.string.xtream_codes), null, getStateIcon(selectedKey.equals("typeXtreamCodes")), false, 0, 244);
        NativeBridge.addPreference(this, "typeFlussonic", getString(R.string.flussonic), null, getStateIcon(selectedKey.equals("typeFlussonic")), false, 0, 244);
        // The list scrolls to the selection only after all four rows have been added.
        scrollToPreference(selectedKey);
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        CatchupType catchupType;
        String key = preference.getKey();
        // A null key is logged with the same message as an unknown key. Neither case stores a
        // value or reloads the settings.
        if (key == null) {
            Logger2.error(Strings.concat("Unhandled preference, key: ", preference.getKey()));
        } else {
            switch (key) {
                case "typeFlussonic":
                    catchupType = CatchupType.FLUSSONIC;
                    break;
                case "typeAuto":
                    catchupType = CatchupType.AUTO;
                    break;
                case "typeNone":
                    catchupType = CatchupType.NONE;
                    break;
                case "typeXtreamCodes":
                    catchupType = CatchupType.XTREAM_CODES;
                    break;
                default:
                    Logger2.error(Strings.concat("Unhandled preference, key: ", preference.getKey()));
                    return;
            }
            // Only store the type when the selection actually changed.
            if (catchupType != ((CatchupArgs2) provider$delegate.getValue()).catchupType) {
                // Tapping the row that is already selected skips this launch.
                CoroutineLauncher.launch(AndroidScopes.scopeOf(this), null, 0, new BackupRestoreCoroutine(this, catchupType, null, 6), 3);
            }
            // This runs right after the launch call returns, whether or not the type changed.
            reloadSettings();
        }
    }
}
