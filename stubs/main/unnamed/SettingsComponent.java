package unnamed;

/**
 * Stand-in for firebase-crashlytics' component (Crashlytics is not served here) that the app
 * registry answers for its class: it hands out the one core, {@link RemoteSettings}.
 */
public final class SettingsComponent {
    private final RemoteSettings settings = new RemoteSettings();

    public RemoteSettings settings() {
        return settings;
    }
}
