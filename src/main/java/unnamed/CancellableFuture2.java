/*
 * A CompletableFuture that also cancels its AsyncRequest when cancel is called with interruption
 * allowed, then completes itself as cancelled.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture2 extends CompletableFuture {

    public final AsyncRequest canceller;

    public CancellableFuture2(AsyncRequest rangeCanceller) {
        this.canceller = rangeCanceller;
    }

    @Override
    public final boolean cancel(boolean z) {
        if (z) {
            this.canceller.cancel();
        }
        return super.cancel(z);
    }
}
