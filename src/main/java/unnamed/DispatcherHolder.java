package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The library's dispatchers under the names the callers use: database, file and network work
 * runs on the IO pool, computation on the default pool.
 */
public final class DispatcherHolder {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher INSTANCE = IO;
    public static final CoroutineDispatcher instance = IO;
    public static final CoroutineDispatcher dispatcher = IO;
    public static final CoroutineDispatcher background = IO;
    public static final CoroutineDispatcher current = IO;
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher COMPUTATION = defaultDispatcher;

    private DispatcherHolder() {
    }
}
