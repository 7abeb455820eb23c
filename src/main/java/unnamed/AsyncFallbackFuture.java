/*
 * Lets a failure be recovered asynchronously. doTransform hands the throwable to the AsyncFallback
 * passed in as the function object and checks that the future it returns is not null. setResult
 * then chains this future to that returned future through setFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AsyncFallbackFuture extends BaseTransformFuture {
    public AsyncFallbackFuture(ListenableFuture listenableFuture, Class cls, Object obj) {
        super(listenableFuture, cls, obj);
    }

    @Override // unnamed.BaseTransformFuture
    public final void setResult(Object obj) {
        setFuture((ListenableFuture) obj);
    }

    @Override // unnamed.BaseTransformFuture
    public final Object doTransform(Object obj, Throwable th) throws IOException {
        AsyncFallback asyncFallback = (AsyncFallback) obj;
        ListenableFuture apply = asyncFallback.apply(th);
        // The format argument is the fallback itself, so a failure message names which fallback
        // returned null.
        MediaChecks.checkFutureNotNull(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFallback);
        return apply;
    }
}
