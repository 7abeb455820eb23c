package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Every call returns the same default dispatcher (kotlinx's Dispatchers.Default).
 */
public final class DispatcherProvider implements DispatcherSource {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    @Override
    public final CoroutineContext getDispatcher() {
        return Dispatchers.getDefault();
    }
}
