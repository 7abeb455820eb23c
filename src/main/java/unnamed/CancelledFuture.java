/*
 * Supplies a shared future cancelled at construction, unless PendingFuture.disabled leaves
 * CANCELLED null.
 */
package unnamed;

public final class CancelledFuture extends CancellableFuture {
    public static final CancelledFuture CANCELLED;

    static {
        CancelledFuture future = PendingFuture.disabled ? null : new CancelledFuture();
        CANCELLED = future;
    }

    public CancelledFuture() {
        cancel(false);
    }
}
