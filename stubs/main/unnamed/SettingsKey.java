package unnamed;

/**
 * Stand-in for the key class the settings component is registered under in the Firebase component
 * container (not served here).
 */
public final class SettingsKey {
    private SettingsKey() {
    }
}
