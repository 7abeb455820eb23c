package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.NonCancellable;

/**
 * The context element SourceSyncCoroutine adds to a channel's track-selection save: kotlinx's
 * NonCancellable, so the save ends even when the panel that started it closes. Reading: no file
 * holds it; a channel's save is the one that runs the key check first.
 */
public final class ContextElementHolder {
    public static final CoroutineContext INSTANCE = NonCancellable.INSTANCE;

    private ContextElementHolder() {
    }
}
