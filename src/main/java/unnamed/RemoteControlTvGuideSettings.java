/*
 * Shows the TV guide's remote buttons from the settings_remote_control XML, with each preference's
 * summary set to the text of the action AppSettings holds for that button. bindAllRemoteActions
 * fills every summary once the preferences are inflated, and again on each settings change,
 * because the fragment listens to AppSettings between onCreate and onDestroy. A tap on a key that
 * starts with tvGuide turns that key into a button name and navigates to RemotePreferenceFragment
 * with it.
 */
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

    /**
     * The changed key is ignored, so a change to any setting, remote or not, rebinds all 23
     * summaries.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        bindAllRemoteActions();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed in onDestroy, so the listener stays registered
        // only while the fragment exists.
        AppSettings.INSTANCE.addPrefsListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.INSTANCE.removePrefsListener(this);
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        // The preferences must be inflated before binding, because bindRemoteAction looks each one
        // up by key.
        setPreferencesFromResource(R.xml.settings_remote_control, rootKey);
        bindAllRemoteActions();
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        // activityHost is read once into a local, so the instanceof check and the cast below see
        // the same host.
        ActivityHost host = activityHost;
        // A null key, a key outside the tvGuide family, or a host that is not a FragmentHost makes
        // the tap do nothing.
        if (key != null && key.startsWith("tvGuide") && host instanceof FragmentHost) {
            // Drops the 8 characters of "tvGuideR" and puts back a lowercase r:
            // "tvGuideRemoteButtonOkAction" becomes "r" + "emoteButtonOkAction", which is
            // "remoteButtonOkAction".
            String button = "r" + key.substring("tvGuideR".length());
            RemotePreferenceFragment fragment = new RemotePreferenceFragment();
            // The button name is passed under "args", wrapped in a ParcelableTextValue.
            fragment.setArguments(BundleKt.bundleOf(new Pair("args", new ParcelableTextValue(button))));
            ((FragmentHost) host).navigateTo(fragment);
        }
    }

    /**
     * Each call pairs an AppSettings getter with the preference key of the same name; a button
     * added to the XML needs its own line here, or its summary stays as the XML sets it.
     */
    public final void bindAllRemoteActions() {
        AppSettings settings = AppSettings.INSTANCE;
        bindRemoteAction(settings.getTvGuideRemoteButtonOkAction(), "tvGuideRemoteButtonOkAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonLongOkAction(), "tvGuideRemoteButtonLongOkAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonBackAction(), "tvGuideRemoteButtonBackAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonLongBackAction(), "tvGuideRemoteButtonLongBackAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonLeftAction(), "tvGuideRemoteButtonLeftAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonRightAction(), "tvGuideRemoteButtonRightAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonPageDownAction(), "tvGuideRemoteButtonPageDownAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonPageUpAction(), "tvGuideRemoteButtonPageUpAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonMenuAction(), "tvGuideRemoteButtonMenuAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonLongMenuAction(), "tvGuideRemoteButtonLongMenuAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonPlayPauseAction(), "tvGuideRemoteButtonPlayPauseAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonLongPlayPauseAction(), "tvGuideRemoteButtonLongPlayPauseAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonStopAction(), "tvGuideRemoteButtonStopAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonRewindAction(), "tvGuideRemoteButtonRewindAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonFastForwardAction(), "tvGuideRemoteButtonFastForwardAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonRecordAction(), "tvGuideRemoteButtonRecordAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonBackspaceAction(), "tvGuideRemoteButtonBackspaceAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonInfoAction(), "tvGuideRemoteButtonInfoAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonGuideAction(), "tvGuideRemoteButtonGuideAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonRedAction(), "tvGuideRemoteButtonRedAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonGreenAction(), "tvGuideRemoteButtonGreenAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonYellowAction(), "tvGuideRemoteButtonYellowAction");
        bindRemoteAction(settings.getTvGuideRemoteButtonBlueAction(), "tvGuideRemoteButtonBlueAction");
    }

    /**
     * action is the stored action int for the button; a key that the inflated XML does not hold
     * finds no preference and is skipped rather than failing.
     */
    public final void bindRemoteAction(int action, String key) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setSummary(GeneralUtils.getLocalizedString(this, action));
        }
    }
}
