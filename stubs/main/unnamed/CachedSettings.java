package unnamed;

/**
 * Stand-in for the settings component of the Firebase libraries (not served here). Its settings
 * are off, and applying them does nothing.
 */
public final class CachedSettings {
    public final boolean enabled;

    public CachedSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public void apply() {
    }
}
