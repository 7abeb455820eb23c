package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.preference.Preference;

import com.jkqyt.tivi.R;

import kotlin.Pair;

/**
 * The remote buttons of the TV guide, each with the action it takes now. A tapped button opens its
 * action list (RemotePreferenceFragment), which names the buttons without the "tvGuide" prefix of
 * their setting keys.
 */
public final class RemoteControlTvGuideSettings extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        bindAllRemoteActions();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.INSTANCE.addPrefsListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.INSTANCE.removePrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_remote_control, rootKey);
        bindAllRemoteActions();
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        ActivityHost host = activityHost;
        if (key != null && key.startsWith("tvGuide") && host instanceof FragmentHost) {
            String button = "r" + key.substring("tvGuideR".length());
            RemotePreferenceFragment fragment = new RemotePreferenceFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair("args", new ParcelableTextValue(button))));
            ((FragmentHost) host).navigateTo(fragment);
        }
    }

    public final void bindAllRemoteActions() {
        AppSettings settings = AppSettings.INSTANCE;
        bindRemoteAction(settings.getSocketBacklog(), "tvGuideRemoteButtonOkAction");
        bindRemoteAction(settings.getIntSetting167(), "tvGuideRemoteButtonLongOkAction");
        bindRemoteAction(settings.getIntOption168(), "tvGuideRemoteButtonBackAction");
        bindRemoteAction(settings.getTimeout(), "tvGuideRemoteButtonLongBackAction");
        bindRemoteAction(settings.getIntSetting170(), "tvGuideRemoteButtonLeftAction");
        bindRemoteAction(settings.getThreadCount(), "tvGuideRemoteButtonRightAction");
        bindRemoteAction(settings.getPageLimit(), "tvGuideRemoteButtonPageDownAction");
        bindRemoteAction(settings.getIntSetting173(), "tvGuideRemoteButtonPageUpAction");
        bindRemoteAction(settings.getWriteTimeout(), "tvGuideRemoteButtonMenuAction");
        bindRemoteAction(settings.getReadTimeout(), "tvGuideRemoteButtonLongMenuAction");
        bindRemoteAction(settings.getIntOption176(), "tvGuideRemoteButtonPlayPauseAction");
        bindRemoteAction(settings.getIntSetting177(), "tvGuideRemoteButtonLongPlayPauseAction");
        bindRemoteAction(settings.getIntSetting178(), "tvGuideRemoteButtonStopAction");
        bindRemoteAction(settings.getMode(), "tvGuideRemoteButtonRewindAction");
        bindRemoteAction(settings.getIntSetting180(), "tvGuideRemoteButtonFastForwardAction");
        bindRemoteAction(settings.getIntOption181(), "tvGuideRemoteButtonRecordAction");
        bindRemoteAction(settings.getWidth(), "tvGuideRemoteButtonBackspaceAction");
        bindRemoteAction(settings.getIntSetting183(), "tvGuideRemoteButtonInfoAction");
        bindRemoteAction(settings.getIntOption184(), "tvGuideRemoteButtonGuideAction");
        bindRemoteAction(settings.getIdleTimeout(), "tvGuideRemoteButtonRedAction");
        bindRemoteAction(settings.getIntSetting186(), "tvGuideRemoteButtonGreenAction");
        bindRemoteAction(settings.getDepth(), "tvGuideRemoteButtonYellowAction");
        bindRemoteAction(settings.getLevel(), "tvGuideRemoteButtonBlueAction");
    }

    public final void bindRemoteAction(int action, String key) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setSummary(GeneralUtils.getLocalizedString(this, action));
        }
    }
}
