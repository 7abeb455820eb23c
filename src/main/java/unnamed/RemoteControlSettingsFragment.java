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
        bindAllRemoteActions();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
            FeatureFlags.startActivity(activity, RestoreDefaultsActivity.class, null);
            return;
        }
        FragmentHost settingsNavigator = null;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MainSettingsFragment) {
            settingsNavigator = (MainSettingsFragment) parentFragment;
        }
        if (settingsNavigator != null) {
            String str = preference.getKey();
            ActivityHost remoteButtonSettingsFragment = new RemoteButtonSettingsFragment();
            ButtonArgs buttonArgs = new ButtonArgs(str);
            remoteButtonSettingsFragment.setArguments(BundleKt.bundleOf(new Pair("args", buttonArgs)));
            settingsNavigator.openFragment(remoteButtonSettingsFragment);
        }
    }

    public final void bindAllRemoteActions() {
        AppSettings appSettings = AppSettings.INSTANCE;
        bindRemoteAction(appSettings.getRetryLimit(), "remoteButtonOkAction");
        bindRemoteAction(appSettings.getSampleRate(), "remoteButtonLongOkAction");
        bindRemoteAction(appSettings.getIntOption136(), "remoteButtonBackAction");
        bindRemoteAction(appSettings.getIntOption137(), "remoteButtonLongBackAction");
        bindRemoteAction(appSettings.getIntOption138(), "remoteButtonLeftAction");
        bindRemoteAction(appSettings.getThreshold(), "remoteButtonLongLeftAction");
        bindRemoteAction(appSettings.getIntOption140OrDefault2(), "remoteButtonRightAction");
        bindRemoteAction(appSettings.getIntSetting141(), "remoteButtonLongRightAction");
        bindRemoteAction(appSettings.getIntOption142OrDefault2(), "remoteButtonDownAction");
        bindRemoteAction(appSettings.getIntSetting143(), "remoteButtonLongDownAction");
        bindRemoteAction(appSettings.getIntSetting144(), "remoteButtonUpAction");
        bindRemoteAction(appSettings.getIntSetting145(), "remoteButtonLongUpAction");
        bindRemoteAction(appSettings.getGridRows(), "remoteButtonPageDownAction");
        bindRemoteAction(appSettings.getGridSpan(), "remoteButtonPageUpAction");
        bindRemoteAction(appSettings.getIntOption148(), "remoteButtonVolumeDownAction");
        bindRemoteAction(appSettings.getIntOption149(), "remoteButtonVolumeUpAction");
        bindRemoteAction(appSettings.getIntOption150(), "remoteButtonMuteAction");
        bindRemoteAction(appSettings.getIntOption151(), "remoteButtonMenuAction");
        bindRemoteAction(appSettings.getLineLimit(), "remoteButtonLongMenuAction");
        bindRemoteAction(appSettings.getMaxHeaderSize(), "remoteButtonPlayPauseAction");
        bindRemoteAction(appSettings.getIntOption154(), "remoteButtonLongPlayPauseAction");
        bindRemoteAction(appSettings.getIntOption155(), "remoteButtonStopAction");
        bindRemoteAction(appSettings.getChunkSize(), "remoteButtonRewindAction");
        bindRemoteAction(appSettings.getIntSetting157(), "remoteButtonFastForwardAction");
        bindRemoteAction(appSettings.getVersion(), "remoteButtonRecordAction");
        bindRemoteAction(appSettings.getPriority(), "remoteButtonBackspaceAction");
        bindRemoteAction(appSettings.getQueueLimit(), "remoteButtonInfoAction");
        bindRemoteAction(appSettings.getPoolSize2(), "remoteButtonGuideAction");
        bindRemoteAction(appSettings.getIntSetting162(), "remoteButtonRedAction");
        bindRemoteAction(appSettings.getIndex(), "remoteButtonGreenAction");
        bindRemoteAction(appSettings.getTries(), "remoteButtonYellowAction");
        bindRemoteAction(appSettings.getIntOption165(), "remoteButtonBlueAction");
    }

    public final void bindRemoteAction(int i, String str) {
        Preference preference = findPreference(str);
        if (preference != null) {
            preference.setSummary(GeneralUtils.getLocalizedString(this, i));
        }
    }
}
