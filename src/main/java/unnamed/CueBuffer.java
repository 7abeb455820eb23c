/*
 * Keeps numbered samples in a TreeSet and releases them from its head by sequence and show time,
 * measuring sequence gaps with wraparound at 65535. The same class also rewrites cues through an
 * EncoderContext and gathers bytes into a growing array, so buffer and length change meaning with
 * the use.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

public final class CueBuffer {
    public static final int[] validIndices;
    public static final byte[] START_CODE;

    static {
        validIndices = new int[]{8, 13, 11, 2, 0, 1, 7};
        START_CODE = new byte[]{0, 0, 1};
    }

    // Holds a TreeSet of queued cues, an EncoderContext or a byte array, depending on how the instance is used
    public Object buffer;
    public boolean active;
    public int lastSeq;
    public int length;

    public CueBuffer() {
    }

    public synchronized void reset() {
        ((TreeSet) this.buffer).clear();
        this.active = false;
        this.lastSeq = -1;
        this.length = -1;
    }

    /**
     * Throws once 5000 samples are queued. The first offer after reset starts a run; a sample
     * within 1000 of the newest queued one is kept only if ahead of lastSeq, and a larger jump
     * clears the queue and restarts the run from this sample.
     */
    public synchronized void offer(SequenceUtils sample, long nowMs) {
        if (((TreeSet) this.buffer).size() >= 5000) {
            throw new IllegalStateException("Queue size limit of 5000 reached.");
        }

        int sequence = sample.sequence;
        if (!this.active) {
            this.reset();
            this.lastSeq = JsonTarget.normalize(sequence - 1);
            this.active = true;
            this.add2(new QueuedCue(sample, nowMs));
            return;
        }

        if (Math.abs(timeDiff(sequence, SequenceUtils.unwrap(this.length))) < 1000) {
            if (timeDiff(sequence, this.lastSeq) > 0) {
                this.add2(new QueuedCue(sample, nowMs));
            }
        } else {
            this.lastSeq = JsonTarget.normalize(sequence - 1);
            ((TreeSet) this.buffer).clear();
            this.add2(new QueuedCue(sample, nowMs));
        }
    }

    /**
     * Returns null when empty, or when the head's show time has not come and its sequence differs
     * from SequenceUtils.unwrap(lastSeq); a released sample becomes lastSeq.
     */
    public synchronized SequenceUtils poll(long nowMs) {
        if (((TreeSet) this.buffer).isEmpty()) {
            return null;
        }

        QueuedCue next = (QueuedCue) ((TreeSet) this.buffer).first();
        int sequence = next.sample.sequence;
        if (sequence != SequenceUtils.unwrap(this.lastSeq) && nowMs < next.showTimeMs) {
            return null;
        }

        ((TreeSet) this.buffer).pollFirst();
        this.lastSeq = sequence;
        return next.sample;
    }

    /**
     * A gap over 1000 is retried as a wrap: a=10, b=65530 gives -65520, but 10-65530+65535=15 is
     * under 1000, so 15 is returned and a counts as ahead.
     */
    public static int timeDiff(int a, int b) {
        int diff = a - b;
        if (Math.abs(diff) > 1000) {
            int wrappedDiff = Math.min(a, b) - Math.max(a, b) + 65535;
            if (wrappedDiff < 1000) {
                return a < b ? wrappedDiff : -wrappedDiff;
            }
        }
        return diff;
    }

    /**
     * An unsupported item, or any call while inactive, returns the original unchanged.
     */
    public CueItem wrapCues(CueItem original) {
        if (this.active && ((EncoderContext) this.buffer).supports(original)) {
            CueItemBuilder builder = original.toBuilder();
            String annotation = original.annotation;

            builder.sampleMimeType = MimeTypes.normalizeMimeType("application/x-media3-cues");

            builder.payload = ((EncoderContext) this.buffer).encode(original);

            builder.text = new StringBuilder().append(original.text).append(annotation != null ? " ".concat(annotation) : "").toString();

            builder.endTimeUs = Long.MAX_VALUE;

            return new CueItem(builder);
        }
        return original;
    }

    /**
     * Adds value only if validIndices holds it and list does not yet.
     */
    public static void addValidIndex(int value, ArrayList list) {
        if (Ints.indexOf(validIndices, value) != -1 && !list.contains(value)) {
            list.add(value);
        }
    }

    public synchronized void add2(QueuedCue queuedCue) {
        this.length = queuedCue.sample.sequence;
        ((TreeSet) this.buffer).add(queuedCue);
    }

    public CueBuffer(int intOption64) {
        this.length = intOption64;
        this.buffer = new EncoderContext();
    }

    /**
     * Ignored while inactive; a short array grows to twice the needed size, e.g. 10 bytes used
     * plus 6 new in a 12-byte array gives 32.
     */
    public void appendData(byte[] data, int start, int end) {
        if (!this.active) {
            return;
        }
        int size = end - start;
        byte[] bytes = (byte[]) this.buffer;
        if (bytes.length < this.length + size) {
            this.buffer = Arrays.copyOf(bytes, (this.length + size) * 2);
        }
        System.arraycopy(data, start, (byte[]) this.buffer, this.length, size);
        this.length += size;
    }
}
