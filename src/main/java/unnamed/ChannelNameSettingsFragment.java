/*
 * Builds a settings screen with a switch that turns the channel-name editor on or off, two text
 * entries for prefixes and suffixes to remove, and a hint. onCreatePreferences creates the screen,
 * sets its title and then calls addChannelNamePreferences to fill it. Tapping the switch writes
 * its checked state to the shared AppSettings and, 300 ms later, posts a runnable built from this
 * fragment on the root view.
 */
package unnamed;

import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import ar.zalvilin.tv.base.ui.OnOffPreference;

import com.jkqyt.tivi.R;

public final class ChannelNameSettingsFragment
extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Only the editor switch reacts, and other taps are ignored; the cast requires the
        // preference under this key to be a SwitchPreference.
        if (PreferenceHelpers.areEqual(preference.getKey(), "isChannelNamesEditorEnabled")) {
            AppSettings appSettings = AppSettings.INSTANCE;
            boolean bl = ((SwitchPreference)preference).isChecked();
            appSettings.getClass();
            BooleanUtils.update(bl, new CaseDispatcher(12));
            View view = this.rootView;
            // The delayed post is skipped when rootView is null.
            if (view != null) {
                view.postDelayed(new DelayedRunnable2(this, 7, this), 300L);
            }
        }
    }

    @Override
    public final void onCreatePreferences(String string) {
        PreferenceScreen screen = this.preferenceManager.createPreferenceScreen(this.requireContext());
        screen.setTitle(this.getString(R.string.str028c));
        this.setPreferenceScreen(screen);
        this.addChannelNamePreferences();
    }

    public final void addChannelNamePreferences() {
        // Clearing first lets this method run again and rebuild the list without duplicate
        // entries.
        getPreferenceScreen().removeAll();
        PreferenceGroup preferenceGroup = this.preferenceManager.getPreferenceScreen();
        OnOffPreference onOffPreference = new OnOffPreference(this.requireContext(), null, 0, 0, 14, null);
        // Not persisted by the framework: the checked state is read from AppSettings below and
        // written back in onPreferenceTapped.
        onOffPreference.setPersistent(false);
        onOffPreference.setIconSpaceReserved(false);
        onOffPreference.setKey("isChannelNamesEditorEnabled");
        AppSettings appSettings = AppSettings.INSTANCE;
        onOffPreference.setChecked(appSettings.isChannelNamesEditorEnabled());
        preferenceGroup.addPreference(onOffPreference);
        // Both text entries take their enabled flag from the editor setting as it is when the
        // screen is built.
        PreferenceHelpers.addTextPreference(this, "channelNamePrefixesToRemove", this.getString(R.string.str0356), null,
                appSettings.isChannelNamesEditorEnabled(), 4);
        PreferenceHelpers.addTextPreference(this, "channelNameSuffixesToRemove", this.getString(R.string.str03cc), null,
                appSettings.isChannelNamesEditorEnabled(), 4);
        PreferenceHelpers.addHintPreference(this, "channelNamesEditorHint", this.getString(R.string.str028d), null, 12);
    }
}
