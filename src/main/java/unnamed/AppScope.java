package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The application's own coroutine scope: work started here lives as long as the process, and a
 * failed child does not cancel its siblings. It runs on the default pool unless a launch names
 * another dispatcher.
 */
public final class AppScope implements CoroutineScope {
    public static final AppScope instance = new AppScope();

    private final CoroutineContext context =
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    private AppScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
