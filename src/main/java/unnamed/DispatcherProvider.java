package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Every call returns the same DefaultDispatcher instance.
 */
public final class DispatcherProvider implements DispatcherSource {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    @Override
    public final CoroutineContext getDispatcher() {
        return DefaultDispatcher.INSTANCE;
    }
}
