package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Objects;

import java.io.Closeable;
import java.io.OutputStream;

public final class RtspMessageSender implements Closeable {
    public final OutputStream outputStream;
    public final Handler senderHandler;
    public final HandlerThread senderThread;

    /** The channel is not kept; it is taken as Object so the sender does not wait on the channel class. */
    public RtspMessageSender(Object rtspMessageChannel, OutputStream outputStream) {
        this.outputStream = outputStream;
        // Runnables posted to senderHandler run one at a time, in posting order, on this single
        // thread.
        HandlerThread handlerThread = new HandlerThread("ExoPlayer:RtspMessageChannel:Sender");
        this.senderThread = handlerThread;
        handlerThread.start();
        this.senderHandler = new Handler(handlerThread.getLooper());
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        Thread thread = this.senderThread;
        Objects.requireNonNull(thread);
        this.senderHandler.post(new ActionRunnable(11, thread));
        try {
            // close blocks until the sender thread ends, and outputStream is not closed here.
            thread.join();
        } catch (InterruptedException e) {
            // On interrupt, the wait is dropped and the sender thread is interrupted instead.
            thread.interrupt();
        }
    }
}
