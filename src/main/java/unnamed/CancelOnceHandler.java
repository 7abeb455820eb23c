/*
 * Wraps a CompletionHandler so that it runs at most once, however many times or threads call
 * invoke, and marks itself as a cancellation handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelOnceHandler extends CancellableBase {
    private volatile int _invoked$volatile;
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelOnceHandler.class, "_invoked$volatile");
    public final CompletionHandler handler;

    public CancelOnceHandler(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void invoke(Throwable r) {
        // The compare-and-set from 0 to 1 succeeds for one caller only; every later call sees 1
        // and skips the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.handle(r);
        }
    }

    @Override
    public boolean isInvokeOnCancellation() {
        return true;
    }
}
