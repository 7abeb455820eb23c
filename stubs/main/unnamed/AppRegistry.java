package unnamed;

/**
 * Firebase's app object (FirebaseApp) as startup tasks 10 and 12 reach its components. The
 * tree's stand-in for that app is {@link AppContainer}; this delegates to it:
 * ensureInitialized is its initialize, container.get resolves a component and, for a provider
 * reference, makes the component, as the library's container does.
 */
public final class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry(AppContainer.getInstance());

    private final AppContainer app;
    public final Container container;

    private AppRegistry(AppContainer app) {
        this.app = app;
        this.container = new Container(app);
    }

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    public void ensureInitialized() {
        app.initialize();
    }

    /** The app's components by the class they are registered under. */
    public static final class Container {
        private final AppContainer app;

        Container(AppContainer app) {
            this.app = app;
        }

        public Object get(Class<?> key) {
            Object component = app.registry.resolve(key);
            return component instanceof ProviderRef ? ((ProviderRef) component).provider.get() : component;
        }
    }
}
