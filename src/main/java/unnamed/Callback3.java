package unnamed;

import retrofit2.Response;

/**
 * Told how an HTTP request that was started ended: with a response, whatever its status, or with
 * the failure that kept it from getting one.
 */
public interface Callback3 {
    void onFailure(Throwable error);

    void onResponse(AsyncRequest request, Response response);
}
