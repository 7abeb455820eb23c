package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Where a job takes the dispatcher it runs on.
 */
public interface DispatcherSource {
    CoroutineContext getDispatcher();
}
