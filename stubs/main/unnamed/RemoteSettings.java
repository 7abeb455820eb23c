package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for firebase-crashlytics' core (Crashlytics is not served here), as the startup reaches
 * it through {@link SettingsComponent}: the worker its updates run on, one at a time in order, and
 * the custom keys that crash reports would carry, kept in the app's key store (at most 64 keys,
 * keys and values cut to 1024 characters). No report is sent from here.
 */
public final class RemoteSettings {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final CustomAttributeStore customKeys = new CustomAttributeStore(1024);
}
