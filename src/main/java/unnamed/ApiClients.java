package unnamed;

import com.parse.Parse;

/**
 * Installs the app's Parse client (StartupTasks.configureApiClient): the counterpart of
 * Parse.initialize, which it calls with the builder's settings. Parse ignores a second install.
 */
public final class ApiClients {
    /** Read before the static call; nothing of it is read. */
    public static final ServiceHandle HANDLE = new ServiceHandle();

    private ApiClients() {
    }

    public static void install(ApiClientBuilder builder) {
        Parse.initialize(builder.toConfiguration());
    }
}
