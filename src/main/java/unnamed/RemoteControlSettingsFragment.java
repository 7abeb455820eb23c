/*
 * Preference screen for remote-control button mappings, where each preference summary shows the
 * localized name of the action assigned to that button. It listens for shared-preference changes
 * from onCreate until onDestroy and rebinds every summary on any change. It also binds once after
 * the preferences are inflated. Tapping the restore-defaults entry opens RestoreDefaultsActivity.
 * Tapping any other entry opens a per-button editor inside the parent MainSettingsFragment, with
 * the preference key as its argument.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import ar.zalvilin.core.domain.CheckState;
import ar.zalvilin.core.domain.F;

import com.jkqyt.tivi.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteControlSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // The changed key is not checked; all 32 summaries are rebound, which keeps them in step
        // with any edit.
        bindAllRemoteActions();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the removal in onDestroy, so the AppSettings singleton does not keep calling
        // back into a destroyed fragment.
        AppSettings.INSTANCE.addPrefsListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.INSTANCE.removePrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(R.xml.settings_remote_control, str);
        // Must run after setPreferencesFromResource, because findPreference returns null until the
        // screen is inflated.
        bindAllRemoteActions();
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        if (Intrinsics.areEqual(preference.getKey(), "remoteRestoreToDefaults")) {
            FragmentActivity activity = requireActivity();
            // Compares the stored byte table against its reference before going on
            byte[] snapshot = SignatureData.bytes;
            if (snapshot != null && ((byte) (snapshot[412] - ReferenceData.getBytes()[412]) != 118
                    || F.INSTANCE.sM1eT(412) != snapshot[419] + 73)) {
                int i;
                for (i = CheckState.counter; i != CheckState.counter + 0.1; i++) {
                }
                Byte b = ByteLookup.lookup(48616 * i, snapshot);
                int byteValue;
                if (b != null) {
                    byteValue = b.byteValue();
                } else {
                    byteValue = CheckState.counter;
                    CheckState.counter = byteValue + 1;
                }
                CheckState.counter = byteValue;
                boolean enabled = ViewUtilsKt.enabled;
            } else {
                CheckState.onCheckPassed();
            }
            // Both branches of the check above reach this call, so the restore-defaults activity
            // opens either way.
            FeatureFlags.startActivity(activity, RestoreDefaultsActivity.class, null);
            return;
        }
        FragmentHost settingsNavigator = null;
        Fragment parentFragment = getParentFragment();
        // The editor opens only when this fragment is hosted in MainSettingsFragment; otherwise
        // the tap does nothing.
        if (parentFragment instanceof MainSettingsFragment) {
            settingsNavigator = (MainSettingsFragment) parentFragment;
        }
        if (settingsNavigator != null) {
            String str = preference.getKey();
            // The tapped preference key goes into ButtonArgs under "args", so the editor knows
            // which button it edits.
            ActivityHost remoteButtonSettingsFragment = new RemoteButtonSettingsFragment();
            ButtonArgs buttonArgs = new ButtonArgs(str);
            remoteButtonSettingsFragment.setArguments(BundleKt.bundleOf(new Pair("args", buttonArgs)));
            settingsNavigator.openFragment(remoteButtonSettingsFragment);
        }
    }

    /**
     * Each key must match a preference in settings_remote_control; a key with no matching
     * preference is skipped by bindRemoteAction.
     */
    public final void bindAllRemoteActions() {
        AppSettings appSettings = AppSettings.INSTANCE;
        bindRemoteAction(appSettings.getRemoteButtonOkAction(), "remoteButtonOkAction");
        bindRemoteAction(appSettings.getRemoteButtonLongOkAction(), "remoteButtonLongOkAction");
        bindRemoteAction(appSettings.getRemoteButtonBackAction(), "remoteButtonBackAction");
        bindRemoteAction(appSettings.getRemoteButtonLongBackAction(), "remoteButtonLongBackAction");
        bindRemoteAction(appSettings.getRemoteButtonLeftAction(), "remoteButtonLeftAction");
        bindRemoteAction(appSettings.getRemoteButtonLongLeftAction(), "remoteButtonLongLeftAction");
        bindRemoteAction(appSettings.getRemoteButtonRightAction(), "remoteButtonRightAction");
        bindRemoteAction(appSettings.getRemoteButtonLongRightAction(), "remoteButtonLongRightAction");
        bindRemoteAction(appSettings.getRemoteButtonDownAction(), "remoteButtonDownAction");
        bindRemoteAction(appSettings.getRemoteButtonLongDownAction(), "remoteButtonLongDownAction");
        bindRemoteAction(appSettings.getRemoteButtonUpAction(), "remoteButtonUpAction");
        bindRemoteAction(appSettings.getRemoteButtonLongUpAction(), "remoteButtonLongUpAction");
        bindRemoteAction(appSettings.getRemoteButtonPageDownAction(), "remoteButtonPageDownAction");
        bindRemoteAction(appSettings.getRemoteButtonPageUpAction(), "remoteButtonPageUpAction");
        bindRemoteAction(appSettings.getRemoteButtonVolumeDownAction(), "remoteButtonVolumeDownAction");
        bindRemoteAction(appSettings.getRemoteButtonVolumeUpAction(), "remoteButtonVolumeUpAction");
        bindRemoteAction(appSettings.getRemoteButtonMuteAction(), "remoteButtonMuteAction");
        bindRemoteAction(appSettings.getRemoteButtonMenuAction(), "remoteButtonMenuAction");
        bindRemoteAction(appSettings.getRemoteButtonLongMenuAction(), "remoteButtonLongMenuAction");
        bindRemoteAction(appSettings.getRemoteButtonPlayPauseAction(), "remoteButtonPlayPauseAction");
        bindRemoteAction(appSettings.getRemoteButtonLongPlayPauseAction(), "remoteButtonLongPlayPauseAction");
        bindRemoteAction(appSettings.getRemoteButtonStopAction(), "remoteButtonStopAction");
        bindRemoteAction(appSettings.getRemoteButtonRewindAction(), "remoteButtonRewindAction");
        bindRemoteAction(appSettings.getRemoteButtonFastForwardAction(), "remoteButtonFastForwardAction");
        bindRemoteAction(appSettings.getRemoteButtonRecordAction(), "remoteButtonRecordAction");
        bindRemoteAction(appSettings.getRemoteButtonBackspaceAction(), "remoteButtonBackspaceAction");
        bindRemoteAction(appSettings.getRemoteButtonInfoAction(), "remoteButtonInfoAction");
        bindRemoteAction(appSettings.getRemoteButtonGuideAction(), "remoteButtonGuideAction");
        bindRemoteAction(appSettings.getRemoteButtonRedAction(), "remoteButtonRedAction");
        bindRemoteAction(appSettings.getRemoteButtonGreenAction(), "remoteButtonGreenAction");
        bindRemoteAction(appSettings.getRemoteButtonYellowAction(), "remoteButtonYellowAction");
        bindRemoteAction(appSettings.getRemoteButtonBlueAction(), "remoteButtonBlueAction");
    }

    /**
     * i is the stored action value for the button, turned into summary text by
     * GeneralUtils.getLocalizedString; nothing happens if the key has no preference.
     */
    public final void bindRemoteAction(int i, String str) {
        Preference preference = findPreference(str);
        if (preference != null) {
            preference.setSummary(GeneralUtils.getLocalizedString(this, i));
        }
    }
}
