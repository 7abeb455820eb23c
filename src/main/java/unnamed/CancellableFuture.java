package unnamed;

public abstract class CancellableFuture extends PendingFuture implements ResultFuture {
    /**
     * True only when the stored result is the cancellation, which the served AbstractFuture keeps
     * to itself. A null or any other result counts as not cancelled.
     */
    @Override
    public final boolean isCancelled() {
        return super.isCancelled();
    }
}
