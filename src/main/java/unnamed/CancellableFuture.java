package unnamed;

public abstract class CancellableFuture extends PendingFuture implements ResultFuture {
    /**
     * True only when the stored result is a CancelledValue. A null or any other result counts as
     * not cancelled.
     */
    @Override
    public final boolean isCancelled() {
        return (this.result instanceof CancelledValue);
    }
}
