/*
 * Runs a decoder on its own thread, passing fixed pools of input and output buffers between the
 * caller and that thread under one lock. The caller takes a free input buffer, fills it and queues
 * it. decodeLoop then pairs the oldest queued input with a free output, decodes outside the lock,
 * and either queues the output or drops it before returning the input to the pool. The caller
 * polls decoded outputs and gives them back through releaseOutputBuffer. A decode error is stored
 * and rethrown from the next caller-side call. flush returns all inputs and empties the pending
 * outputs, and release stops and joins the thread.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends InputBuffer2, O extends AbstractSampler, E extends DecoderException>
        implements Decoder2<I, O, E> {

    public final I[] availableInputBuffers;
    public int availableInputBufferCount;

    public final O[] availableOutputBuffers;
    public int availableOutputBufferCount;

    public final Object lock = new Object();
    public final ArrayDeque queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque queuedOutputBuffers = new ArrayDeque<>();
    public final DecodeThread decodeThread;

    public I dequeuedInputBuffer;
    public boolean flushed;
    public boolean released;
    /**
     * Counts outputs dropped since the last queued one. The count is written onto the next queued
     * output and then reset.
     */
    public int skippedOutputBufferCount;

    /**
     * This value means no start time is set, and while it holds, isOutputStartTimeReached treats
     * every timestamp as reached.
     */
    public long outputStartTimeUs = -9223372036854775807L;

    public E exception;

    public abstract E decode(I i, O o, boolean z);

    public abstract I createInputBuffer();

    public abstract O createOutputBuffer();

    public abstract E createUnexpectedDecodeException(Throwable th);

    /**
     * The passed arrays are filled in place from the subclass factories, so those factories run
     * before the subclass's own fields are initialized. Every buffer starts out available.
     */
    public SimpleDecoder(I[] i, O[] o) {
        this.availableInputBuffers = i;
        this.availableInputBufferCount = i.length;
        for (int i2 = 0; i2 < this.availableInputBufferCount; i2++) {
            this.availableInputBuffers[i2] = createInputBuffer();
        }
        this.availableOutputBuffers = o;
        this.availableOutputBufferCount = o.length;
        for (int i3 = 0; i3 < this.availableOutputBufferCount; i3++) {
            this.availableOutputBuffers[i3] = createOutputBuffer();
        }
        this.decodeThread = new DecodeThread(this);
        this.decodeThread.start();
    }

    @Override
    public final I dequeueInputBuffer() throws E {
        I i;
        synchronized (this.lock) {
            if (this.exception != null) {
                throw this.exception;
            }
            // Only one input buffer may be out with the caller at a time, so a second dequeue
            // before queueing fails this check. With no free buffer it returns null.
            MediaChecks.checkStateFlag(this.dequeuedInputBuffer == null);
            // The pool works as a stack. With a count of 3, index 2 is handed out and the count
            // becomes 2.
            i = this.availableInputBufferCount == 0 ? null : this.availableInputBuffers[--this.availableInputBufferCount];
            this.dequeuedInputBuffer = i;
        }
        return i;
    }

    @Override
    public final void queueInputBuffer(I i) throws E {
        synchronized (this.lock) {
            if (this.exception != null) {
                throw this.exception;
            }
            MediaChecks.checkStateValid(i == this.dequeuedInputBuffer);
            this.queuedInputBuffers.addLast(i);
            // Notify only when decodeLoop has both a queued input and a free output, which is
            // exactly the condition its wait loop checks.
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
                this.lock.notify();
            }
            this.dequeuedInputBuffer = null;
        }
    }

    @Override
    public final O dequeueOutputBuffer() throws E {
        synchronized (this.lock) {
            if (this.exception != null) {
                throw this.exception;
            }
            if (this.queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return (O) this.queuedOutputBuffers.removeFirst();
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            // flushed makes decodeLoop pass true to the next decode. It also discards any output
            // whose decode was still running when the flush happened.
            this.flushed = true;
            this.skippedOutputBufferCount = 0;
            I dequeued = this.dequeuedInputBuffer;
            if (dequeued != null) {
                dequeued.clear2();
                // The input currently held by decodeLoop is not in either place. It goes back to
                // the pool at the end of that loop iteration.
                this.availableInputBuffers[this.availableInputBufferCount++] = dequeued;
                this.dequeuedInputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                I queued = (I) this.queuedInputBuffers.removeFirst();
                queued.clear2();
                this.availableInputBuffers[this.availableInputBufferCount++] = queued;
            }
            // Pending outputs are taken off the queue with start(), the same call decodeLoop uses
            // for outputs it discards.
            while (!this.queuedOutputBuffers.isEmpty()) {
                ((AbstractSampler)this.queuedOutputBuffers.removeFirst()).start();
            }
        }
    }

    @Override
    public void release() {
        synchronized (this.lock) {
            // Setting released and notifying makes decodeLoop return false. If the join is
            // interrupted, the interrupt flag is restored and release returns without waiting
            // further.
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public final void releaseOutputBuffer(O o) {
        synchronized (this.lock) {
            o.clear();
            this.availableOutputBuffers[this.availableOutputBufferCount++] = o;
            // A returned output can unblock inputs that were waiting for a free output, so the
            // wait condition is checked again here.
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
                this.lock.notify();
            }
        }
    }

    @Override
    public final void setOutputStartTimeUs(long j) {
        synchronized (this.lock) {
            // Allowed only when every input buffer is back in the pool or after a flush, so no
            // queued input is decoded against a stale start time.
            MediaChecks.checkStateFlag(this.availableInputBufferCount == this.availableInputBuffers.length || this.flushed);
            this.outputStartTimeUs = j;
        }
    }

    public final boolean isOutputStartTimeReached(long j) {
        synchronized (this.lock) {
            if (this.outputStartTimeUs != -9223372036854775807L) {
                // Example: with a start of 1000, a timestamp of 900 returns false and that output
                // is marked active, then dropped after decoding. Timestamps of 1000 and above
                // return true.
                if (j < this.outputStartTimeUs) {
                    return false;
                }
            }
            return true;
        }
    }

    public final boolean decodeLoop() throws InterruptedException {
        I i;
        O o;
        boolean z;
        synchronized (this.lock) {
            // wait until an input buffer is queued and an output buffer is free
            while (!this.released && (this.queuedInputBuffers.isEmpty() || this.availableOutputBufferCount <= 0)) {
                this.lock.wait();
            }
            // Checked after waiting, so a release takes priority even when work is queued.
            if (this.released) {
                return false;
            }
            i = (I) this.queuedInputBuffers.removeFirst();
            O[] oArr = this.availableOutputBuffers;
            int i2 = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = i2;
            o = oArr[i2];
            // flushed is read and cleared under the lock, so each flush is passed to decode once.
            z = this.flushed;
            this.flushed = false;
        }
        E e = null;
        // An input with flag 4 is not decoded. The flag is only copied onto the output, which then
        // goes through the queueing step below.
        if (i.hasFlag(4)) {
            o.addFlag(4);
        } else {
            o.sampleCount = i.timeUs;
            if (i.hasFlag(134217728)) {
                o.addFlag(134217728);
            }
            if (!isOutputStartTimeReached(i.timeUs)) {
                o.active = true;
            }
            try {
                // decode runs outside the lock, so the caller can keep queueing and polling
                // meanwhile. RuntimeException and OutOfMemoryError are also turned into decoder
                // exceptions.
                e = decode(i, o, z);
            } catch (RuntimeException e2) {
                e = createUnexpectedDecodeException(e2);
            } catch (OutOfMemoryError e3) {
                e = createUnexpectedDecodeException(e3);
            }
            if (e != null) {
                synchronized (this.lock) {
                    // The stored exception is rethrown by the caller's next dequeue or queue call,
                    // and returning false ends the loop.
                    this.exception = e;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush that happened during decode makes this output stale, so it is discarded
            // rather than queued.
            if (this.flushed) {
                o.start();
            } else {
                if (o.active) {
                    this.skippedOutputBufferCount++;
                    o.start();
                } else {
                    // The skip count travels on the next kept output. For example, two dropped
                    // outputs followed by one kept output give that output a value of 2 and reset
                    // the count to 0.
                    o.sampleRate = this.skippedOutputBufferCount;
                    this.skippedOutputBufferCount = 0;
                    this.queuedOutputBuffers.addLast(o);
                }
            }
            i.clear2();
            this.availableInputBuffers[this.availableInputBufferCount++] = i;
        }
        return true;
    }
}
