package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Joins two coroutine contexts (the later one's elements win), as SourceSyncCoroutine builds its save's context. */
public final class ContextCombiner {
    private ContextCombiner() {
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
