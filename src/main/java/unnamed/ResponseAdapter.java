package unnamed;

import retrofit2.Call;

import java.lang.reflect.Type;

/**
 * Turns an HTTP call into what a service method returns (the call itself, one that calls back on
 * an executor, or a future of its body), for the response type it reads.
 */
public interface ResponseAdapter {
    Object adapt(Call call);

    Type responseType();
}
