package unnamed;

import java.lang.reflect.Type;

/**
 * Turns an HTTP call into what a service method returns (a future of its body), for the response
 * type it reads.
 */
public interface BuildListener {
    Object createFuture(AsyncRequest request);

    Type getType();
}
