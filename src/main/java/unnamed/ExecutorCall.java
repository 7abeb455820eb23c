package unnamed;

import java.util.concurrent.Executor;

/**
 * Forwards every call to the delegate, except setListener, which wraps the callback first.
 */
public final class ExecutorCall implements AsyncRequest {
    public final Executor callbackExecutor;
    public final AsyncRequest delegate;

    public ExecutorCall(Executor executor, AsyncRequest asyncRequest) {
        this.callbackExecutor = executor;
        this.delegate = asyncRequest;
    }

    @Override // unnamed.AsyncRequest
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override // unnamed.AsyncRequest
    public final AsyncRequest clone() {
        // The copy keeps the same executor but clones the delegate, so both requests run
        // independently.
        return new ExecutorCall(this.callbackExecutor, this.delegate.clone());
    }

    @Override // unnamed.AsyncRequest
    public final void setListener(Callback3 callback3) {
        // The delegate only ever sees the AnimationResult wrapper, never the caller's callback
        // directly.
        this.delegate.setListener(new AnimationResult(this, 16, callback3));
    }

    @Override // unnamed.AsyncRequest
    public final boolean isRunning() {
        return this.delegate.isRunning();
    }

    @Override // unnamed.AsyncRequest
    public final RequestStatus getStatus() {
        return this.delegate.getStatus();
    }

    @Override // unnamed.AsyncRequest
    public final Response getTarget() {
        return this.delegate.getTarget();
    }
}
