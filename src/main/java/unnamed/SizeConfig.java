package unnamed;

/**
 * The current SizeSpec. It follows the device profile's text sizes, so it is built again after
 * the profile, whenever the font size setting changes (SettingsAppearanceFragment).
 */
public final class SizeConfig {
    public static SizeSpec spec = buildSpec();

    private SizeConfig() {
    }

    public static SizeSpec buildSpec() {
        CardState profile = DeviceProfile.profile;
        return new SizeSpec(profile.titleTextSize, profile.subtitleTextSize);
    }
}
