package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards every call to the delegate, except enqueue, which wraps the callback first.
 */
public final class ExecutorCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCall(Executor executor, Call asyncRequest) {
        this.callbackExecutor = executor;
        this.delegate = asyncRequest;
    }

    @Override // unnamed.AsyncRequest
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override // unnamed.AsyncRequest
    public final Call clone() {
        // The copy keeps the same executor but clones the delegate, so both requests run
        // independently.
        return new ExecutorCall(this.callbackExecutor, this.delegate.clone());
    }

    @Override // unnamed.AsyncRequest
    public final void enqueue(Callback callback3) {
        // The delegate only ever sees the wrapper, never the caller's callback directly. As in
        // retrofit's ExecutorCallbackCall, the outcome reaches the caller on the callback
        // executor, a response that comes after a cancel as a failure.
        this.delegate.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                callbackExecutor.execute(() -> {
                    if (delegate.isCanceled()) {
                        callback3.onFailure(ExecutorCall.this, new IOException("Canceled"));
                    } else {
                        callback3.onResponse(ExecutorCall.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackExecutor.execute(() -> callback3.onFailure(ExecutorCall.this, t));
            }
        });
    }

    @Override // unnamed.AsyncRequest
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override // retrofit2.Call
    public final Response execute() throws IOException {
        return this.delegate.execute();
    }

    @Override // retrofit2.Call
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override // unnamed.AsyncRequest
    public final Request request() {
        return this.delegate.request();
    }

    @Override // unnamed.AsyncRequest
    public final Timeout timeout() {
        return this.delegate.timeout();
    }
}
