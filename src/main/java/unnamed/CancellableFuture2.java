package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture2 extends CompletableFuture {

    public final Canceller canceller;

    public CancellableFuture2(Canceller rangeCanceller) {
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
