package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

public final class CancellableFuture2 extends CompletableFuture {

    public final Call canceller;

    public CancellableFuture2(Call rangeCanceller) {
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
