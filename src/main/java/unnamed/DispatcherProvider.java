package unnamed;

/**
 * Every call returns the same DefaultDispatcher instance.
 */
public final class DispatcherProvider implements DispatcherSource {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    @Override
    public final Transformable getDispatcher() {
        return DefaultDispatcher.INSTANCE;
    }
}
