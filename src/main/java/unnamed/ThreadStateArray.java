package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * The thread values a context with several thread context elements replaced, saved in the order
 * the elements were installed so that restoreThreadContext can put them back in reverse.
 */
public final class ThreadStateArray {
    public final CoroutineContext context;
    /** The value each element's thread held before it was installed, one slot per element. */
    public final Object[] values;
    public final ThreadContextElement[] threadLocals;
    /** How many slots are filled so far. */
    public int size;

    public ThreadStateArray(int count, CoroutineContext context) {
        this.context = context;
        this.values = new Object[count];
        this.threadLocals = new ThreadContextElement[count];
    }
}
