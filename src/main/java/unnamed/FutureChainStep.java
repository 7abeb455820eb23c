/*
 * One step in a chain of futures. doTransform runs an AsyncTransform on the input and returns the
 * future it produces. That future then reaches setResult, which hands it to the base class through
 * setFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class FutureChainStep extends ChainStepBase {
    @Override
    public final void setResult(Object object) {
        ListenableFuture future = (ListenableFuture) object;
        super.setFuture(future);
    }

    @Override
    public final Object doTransform(
            Object transform,
            Object input
    ) throws IOException {
        AsyncTransform function = (AsyncTransform) transform;
        ListenableFuture future = function.apply(input);
        // Rejects a null return so the chain always has a future to follow; returning an immediate
        // null future is the way to pass null.
        MediaChecks.checkFutureNotNull(
                future,
                "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
                function
        );
        return future;
    }

    public FutureChainStep(
            ListenableFuture future,
            Object input
    ) {
        super(future, input);
    }
}
