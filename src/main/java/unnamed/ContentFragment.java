package unnamed;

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
}
