package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Completes a CancellableFuture2 from callback-style request results, and id chooses how a
 * response is handled. A failure always completes the future exceptionally with the given error,
 * whatever the id. For id 0, a successful response completes the future with its body, and an
 * unsuccessful one completes it exceptionally with an HttpException that wraps the response. Any
 * other id completes the future with the raw Response whether or not it succeeded. Callers
 * therefore need to know which id was used to know what the future holds.
 */
public final class FutureCallback implements Callback3 {
    public final int id;
    public final CancellableFuture2 future;

    public FutureCallback(CancellableFuture2 completableFuture, int i) {
        this.id = i;
        this.future = completableFuture;
    }

    @Override
    public final void onFailure(Throwable error) {
        int id = this.id;
        CompletableFuture completableFuture = this.future;
        switch (id) {
            case 0:
                completableFuture.completeExceptionally(error);
                return;
            default:
                completableFuture.completeExceptionally(error);
                return;
        }
    }

    @Override
    public final void onResponse(final AsyncRequest request, final Response response) {
        int id = this.id;
        final CompletableFuture completableFuture = this.future;
        switch (id) {
            case 0:
                if (response.isSuccessful()) {
                    completableFuture.complete(response.body());
                    return;
                } else {
                    completableFuture.completeExceptionally(new HttpException(response));
                    return;
                }
            default:
                completableFuture.complete(response);
                return;
        }
    }
}
