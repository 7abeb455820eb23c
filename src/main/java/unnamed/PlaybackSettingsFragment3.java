/*
 * Playback settings host that opens ChannelSettingsFragment2 as its first page and opens a child
 * page when a nested preference screen is chosen. The screen's key picks the fragment for video
 * decoder priority, audio decoder priority or the external player. Any other key, or a null one,
 * is only logged as a warning.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceScreen;

import kotlin.Pair;

public final class PlaybackSettingsFragment3
extends SettingsFragmentBase {
    @Override
    public final void onCreatePreferencesHost() {
        this.openFragment(new ChannelSettingsFragment2());
    }

    @Override
    public final void onCreatePreferenceScreen(PreferenceScreen preferenceScreen) {
        String string = preferenceScreen.getKey();
        if (string != null) {
            // The hash switch narrows the key, and each branch still checks equals, so a different
            // key with the same hash falls through to the warning.
            int hashCode = string.hashCode();
            Fragment fragment;
            if (hashCode != 1222148083) {
                if (hashCode != 1287600978) {
                    if (hashCode != 1717683213 || !string.equals("videoDecoderPriority")) {
                        Logger2.warn(StringConcat.concat("Unhandled preference, key: ",
                                preferenceScreen.getKey()));
                        return;
                    }
                    fragment = new VideoDecoderPreferenceFragment();
                } else {
                    if (!string.equals("audioDecoderPriority")) {
                        Logger2.warn(StringConcat.concat("Unhandled preference, key: ",
                                preferenceScreen.getKey()));
                        return;
                    }
                    fragment = new PlaybackSettingsFragment();
                }
            } else {
                if (!string.equals("useExternalPlayer")) {
                    Logger2.warn(StringConcat.concat("Unhandled preference, key: ", preferenceScreen.getKey()));
                    return;
                }
                fragment = new ExternalPlayerPreferenceFragment();
            }
            String key = preferenceScreen.getKey();
            // Passing the key as the preference-root argument makes the opened
            // PreferenceFragmentCompat show that sub-screen rather than its whole hierarchy.
            fragment.setArguments(BundleKt.bundleOf(new Pair("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT",
                    key)));
            this.openFragment(fragment);
            return;
        }
        Logger2.warn(StringConcat.concat("Unhandled preference, key: ", preferenceScreen.getKey()));
    }
}
