/*
 * Abstract coroutine context element whose class holds one shared ConfigFlags instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ResultDefaults implements CoroutineContext.Element {
    public static final ConfigFlags defaultFlags;

    static {
        defaultFlags = new ConfigFlags(11);
    }
}
