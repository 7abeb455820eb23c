/*
 * Declares a cancellable network call: starting it synchronously or against a file source, writing
 * a request status, opening a sized sink and flushing it, reading the response body, and querying
 * cancellation, timeout, context and content length.
 */
package unnamed;

import java.io.IOException;

public interface NetworkCall {
    void cancel();

    ResponseHandle enqueue(FileSource fileSource);

    ContextHolder getContext();

    void execute() throws IOException;

    ResponseBody readResponse(boolean flag) throws IOException;

    void writeStatus(RequestStatus requestStatus) throws IOException;

    BufferSink createSink(RequestStatus requestStatus, long size);

    void flushBuffer() throws IOException;

    boolean isCanceled();

    Timeout timeout();

    long contentLength(FileSource fileSource);
}
