package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app-wide component container of the Firebase libraries (not served here). It
 * holds the settings that AppUtils.applySettings reads, and those are off, so nothing is applied;
 * and the installation (PresenterHolder) under ComponentKey.
 */
public final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();

    public final Registry registry = new Registry();

    private AppContainer() {
        registry.components.put(SettingsKey.class, new ProviderRef(() -> new CachedSettings(false)));
        registry.components.put(ComponentKey.class, new ProviderRef(() -> PresenterHolder.DEFAULT));
    }

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    /** Nothing to start: the stand-in's components exist from construction. */
    public void initialize() {
    }

    /** The components by the class they are registered under. */
    public static final class Registry {
        final Map<Class<?>, Object> components = new HashMap<>();

        public Object resolve(Class<?> key) {
            return components.get(key);
        }
    }
}
