package unnamed;

import androidx.core.os.BundleKt;
import androidx.preference.PreferenceScreen;

import kotlin.Pair;

/**
 * The content of the channel group settings panel (BackHandlingFragment): its first screen is the
 * group's settings (GroupSettingsFragment, which reads the panel's arguments); the groups screens
 * it leads to (ChannelGroupsFragment, GroupsFragment) open in the same panel over it.
 */
public final class ContentFragment extends SettingsFragmentBase {
    @Override
    public final void openHome() {
        navigateTo(new GroupSettingsFragment());
    }

    /**
     * The group's nested screens (its channels category, external player and channel sorting
     * choices) open in this panel, rooted at their key, as the settings panels open theirs; an
     * unknown key is only logged.
     */
    @Override
    public final void onCreatePreferenceScreen(PreferenceScreen preferenceScreen) {
        String key = preferenceScreen.getKey();
        ActivityHost fragment;
        if ("channelsCategory".equals(key)) {
            fragment = new ChannelsSettingsFragment();
        } else if ("useExternalPlayer".equals(key)) {
            fragment = new ExternalPlayerSettingsFragment();
        } else if ("channelsSorting".equals(key)) {
            fragment = new ChannelSettingsFragment3();
        } else {
            Logger2.warn(Strings.concat("Unhandled preference, key: ", key));
            return;
        }
        fragment.setArguments(BundleKt.bundleOf(new Pair("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", key)));
        navigateTo(fragment);
    }
}
