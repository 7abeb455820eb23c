/*
 * Writes buffered segments to a socket's output stream one segment at a time, returning each
 * drained segment to a pool. Every blocking call is bracketed by startTimer and exitTimedOut. An
 * I/O failure, or a call that ran past its deadline, surfaces as the timeout's exception. close
 * coordinates through a shared atomic state on the ConnectionHolder: it sets bit 1, half-closes
 * the output while other bits remain, and closes the socket once the state reaches 3. Checked
 * exceptions escape unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements BufferSink {
    public final OutputStream outputStream;
    /**
     * The timeout bound to this socket, returned by timeout() and wrapped around every blocking
     * call.
     */
    public final SocketTimeout out;
    public final ConnectionHolder holder;

    /**
     * getOutputStream throws IOException if the socket is closed or not connected, so construction
     * fails in that case.
     */
    public SocketSink(ConnectionHolder holder) throws IOException {
        this.holder = holder;
        Socket socket = (Socket) holder.socket;
        this.outputStream = socket.getOutputStream();
        this.out = new SocketTimeout(socket);
    }

    @Override
    public final void close() {
        try {
            OutputStream stream = this.outputStream;
            ConnectionHolder connection = holder;
            SocketTimeout timeout = this.out;
            timeout.startTimer();

            alreadyClosed:
            {
                outputDone:
                {
                    try {
                        try {
                            AtomicInteger state = (AtomicInteger) connection.state;
                            Socket socket = (Socket) connection.socket;

                            // Bit 1 marks the sink closed; once both sides are closed the socket itself is closed.
                            while (true) {
                                int current = state.get();
                                int next;
                                // If bit 1 is already set, this sink was closed earlier, and next
                                // = 0 leads to the exit that only ends the timer.
                                if ((current & 1) != 0) {
                                    next = 0;
                                } else {
                                    next = current | 1;
                                    // A failed compareAndSet means another thread changed the
                                    // state, so the loop retries with a fresh read.
                                    if (!state.compareAndSet(current, next)) {
                                        continue;
                                    }
                                }

                                if (next != 0) {
                                    // Any state other than 3 means the peer side is still open.
                                    // The output is flushed and half-closed so the socket stays
                                    // usable for reading.
                                    if (next != 3) {
                                        if (!socket.isClosed() && !socket.isOutputShutdown()) {
                                            stream.flush();
                                            try {
                                                socket.shutdownOutput();
                                                break;
                                            } catch (UnsupportedOperationException e) {
                                                stream.close();
                                                break;
                                            }
                                        }

                                        // An already closed or output-shutdown socket skips the
                                        // flush, but the timer is still ended.
                                        break outputDone;
                                    }

                                    socket.close();
                                    break;
                                }

                                break alreadyClosed;
                            }
                        } catch (IOException e) {
                            // An IOException that arrives after the deadline is replaced by the
                            // timeout's exception, built from the original.
                            throw timeout.exitTimedOut() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        // Any failure ends the timer before it propagates.
                        timeout.exitTimedOut();
                        throw e;
                    }

                    // A call that completed but ran past the deadline still fails.
                    if (timeout.exitTimedOut()) {
                        throw timeout.newTimeoutException(null);
                    }

                    return;
                }

                timeout.exitTimedOut();
                return;
            }

            timeout.exitTimedOut();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            SocketTimeout timeout = this.out;
            timeout.startTimer();

            try {
                try {
                    outputStream.flush();
                } catch (IOException e) {
                    throw timeout.exitTimedOut() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exitTimedOut();
                throw e;
            }

            if (timeout.exitTimedOut()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.out;
    }

    @Override
    public final String toString() {
        return "sink(" + (Socket) holder.socket + ")";
    }

    @Override
    public final void write(ClassRegistry source, long byteCount) {
        try {
            // Rejects a byteCount larger than the source's size before any segment is touched.
            MediaChecks.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0L) {
                SocketTimeout timeout = out;
                timeout.checkDeadline();
                Segment2 head = source.head;
                // Writes at most the unread part of the head segment on each pass. For example,
                // byteCount 10000 with 8192 readable bytes in the head writes 8192 now and 1808
                // from the next segment.
                int toWrite = (int) Math.min(byteCount, head.limit - head.pos);
                timeout.startTimer();

                try {
                    try {
                        outputStream.write(head.data, head.pos, toWrite);
                    } catch (IOException e) {
                        throw timeout.exitTimedOut() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exitTimedOut();
                    throw e;
                }

                if (timeout.exitTimedOut()) {
                    throw timeout.newTimeoutException(null);
                }

                // The segment position and the source size advance only after the write succeeds,
                // so a failure leaves those bytes counted as unwritten.
                int newPos = head.pos += toWrite;
                long written = toWrite;
                byteCount -= written;
                source.size -= written;
                // A drained head is unlinked from the source first and then handed to the pool.
                if (newPos == head.limit) {
                    source.head = head.pop();
                    BufferPool2.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged. The return
        // type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
