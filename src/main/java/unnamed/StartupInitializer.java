package unnamed;

public final class StartupInitializer extends InitializerBase {

    // Создаёт экземпляр по умолчанию при загрузке класса.
    static {
        // Runs once, when the class is first loaded, not on each constructor call.
        new LastSeenTracker().initialize();
    }

    public StartupInitializer(LastSeenTracker tracker) {
        super(tracker);
    }
}
