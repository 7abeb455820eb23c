/*
 * Keeps an atomic reference count that release lowers by one, next to two static policy objects.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountedResource2 extends ReleasableResource {
    public static final RetryPolicy RETRY_POLICY = new RetryPolicy(3);
    public static final BackoffPolicy BACKOFF_POLICY = new BackoffPolicy(14);
    public final AtomicInteger refCount = new AtomicInteger();

    @Override // unnamed.ReleasableResource
    public final void release() {
        // The decrement is atomic, so concurrent releases each lower the count exactly once.
        this.refCount.decrementAndGet();
    }
}
