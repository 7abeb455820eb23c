/*
 * Cancellable, cloneable asynchronous call over an okhttp Request, reporting through enqueue to a
 * Callback3.
 */
package unnamed;

import okhttp3.Request;
import okio.Timeout;

public interface AsyncRequest<T> extends Cloneable {

    void cancel();

    AsyncRequest clone();

    void enqueue(Callback3 callback3);

    boolean isCanceled();

    Request request();

    Timeout timeout();
}
