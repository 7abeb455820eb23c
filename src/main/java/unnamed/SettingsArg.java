package unnamed;

/**
 * The event that TvGuideUpdateObserver posts to updateTrigger when the app's configuration
 * changed; it carries nothing, the screen only updates its summaries on it.
 */
public final class SettingsArg {
    /**
     * Has no state. INSTANCE is the shared instance.
     */
    public static final SettingsArg INSTANCE = new SettingsArg();

}
