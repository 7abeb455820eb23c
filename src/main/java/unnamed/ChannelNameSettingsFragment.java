package unnamed;

import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import ar.zalvilin.tv.base.ui.OnOffPreference;

import com.jkqyt.tivi.R;

/**
 * Screen for the channel-name editor: an on/off switch, prefix and suffix removal entries, and a
 * hint.
 */
public final class ChannelNameSettingsFragment
extends BasePreferenceFragment {
    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Only the editor switch is handled here; taps on other preferences do nothing.
        if (PreferenceHelpers.areEqual(preference.getKey(), "isChannelNamesEditorEnabled")) {
            AppSettings appSettings = AppSettings.INSTANCE;
            boolean bl = ((SwitchPreference)preference).isChecked();
            appSettings.getClass();
            BooleanUtils.update(bl, new CaseDispatcher(12));
            View view = this.ˋʿᐧ;
            // The delayed runnable is posted after 300 ms, and only while the fragment still has a
            // view.
            if (view != null) {
                view.postDelayed(new DelayedRunnable2(this, 7, this), 300L);
            }
        }
    }

    @Override
    public final void onCreatePreferences(String string) {
        PreferenceScreen screen = this.ᵽˀᵥ.ᵲᵶᵳˈ(this.ᵰʜ());
        screen.ᵸˆˁ(this.ˋᵯᵩ(R.string.str028c));
        this.ˊᵨˌ(screen);
        this.addChannelNamePreferences();
    }

    public final void addChannelNamePreferences() {
        getPreferenceScreen().removeAll();
        PreferenceGroup preferenceGroup = this.ᵽˀᵥ.ᵵᵽ;
        OnOffPreference onOffPreference = new OnOffPreference(this.ᵰʜ(), null, 0, 0, 14, null);
        onOffPreference.ˑʢ = false;
        if (onOffPreference.ʿᵿʽᵞ) {
            onOffPreference.ʿᵿʽᵞ = false;
            onOffPreference.ᵶᵥᵝ();
        }
        // This key must match the one checked in onPreferenceTapped, or taps on the switch are
        // ignored.
        onOffPreference.ᵯᵷʽ("isChannelNamesEditorEnabled");
        AppSettings appSettings = AppSettings.INSTANCE;
        onOffPreference.ˁˌᵩ(appSettings.isChannelNamesEditorEnabled());
        preferenceGroup.ˁˌᵩ(onOffPreference);
        // Both text entries get the editor's current enabled state, so they follow the switch as
        // it was when the screen was built.
        PreferenceHelpers.addTextPreference(this, "channelNamePrefixesToRemove", this.ˋᵯᵩ(R.string.str0356), null,
                appSettings.isChannelNamesEditorEnabled(), 4);
        PreferenceHelpers.addTextPreference(this, "channelNameSuffixesToRemove", this.ˋᵯᵩ(R.string.str03cc), null,
                appSettings.isChannelNamesEditorEnabled(), 4);
        PreferenceHelpers.addHintPreference(this, "channelNamesEditorHint", this.ˋᵯᵩ(R.string.str028d), null, 12);
    }
}
