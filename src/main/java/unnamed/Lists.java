package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Shared constants: the empty list, and the dispatchers that database queries and flows run on.
 * A dispatcher here hands each block to the library dispatcher it stands for (IO for database
 * work, Default for background computation).
 */
public final class Lists extends CoroutineDispatcher {
    public static final List EMPTY = Collections.emptyList();
    public static final List EMPTY_LIST = EMPTY;
    public static final List empty = EMPTY;
    /** Payload list of a bind without payloads. */
    public static final List PAYLOAD_KEY = EMPTY;

    public static final Lists ioDispatcher = new Lists(Dispatchers.getIO());
    public static final Lists IO = ioDispatcher;
    public static final Lists ID = ioDispatcher;
    public static final Lists id = ioDispatcher;
    public static final Lists CONVERTER = ioDispatcher;
    public static final Lists DEFAULT_CONTEXT = new Lists(Dispatchers.getDefault());
    public static final Lists backgroundContext = DEFAULT_CONTEXT;

    private final CoroutineDispatcher delegate;

    private Lists(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
