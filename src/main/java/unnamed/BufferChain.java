/*
 * Runs audio through a chain of stages: refresh configures every stage in items, keeps only those
 * whose isEnded reports true, and records each kept stage's output buffer in currentBuffers. drain
 * then feeds each kept stage from the previous stage's output, or the caller's buffer for the
 * first, repeating passes until none consumes input or leaves output. isFinished reports
 * completion once dirty is set, the last stage is active and its output is empty. refresh must run
 * before drain, since it sizes currentBuffers to match segments. Equality and hashing follow the
 * items list.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class BufferChain {
    public ByteBuffer[] currentBuffers;
    public final ArrayList segments;
    public final StageList items;
    public boolean dirty;

    public BufferChain(StageList items) {
        this.items = items;
        segments = new ArrayList<>();
        currentBuffers = new ByteBuffer[0];
        AudioFormatInfo initialFormat = AudioFormatInfo.NONE;
        dirty = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BufferChain)) {
            return false;
        }
        StageList other = ((BufferChain) obj).items;
        StageList defaults = this.items;
        if (defaults.size() != other.size()) {
            return false;
        }
        // Stages are compared by identity, in order.
        for (int i = 0; i < defaults.size(); i++) {
            if (defaults.get(i) != other.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    public final int lastIndex() {
        return currentBuffers.length - 1;
    }

    public final boolean isFinished() {
        return dirty
                && ((AudioStage) segments.get(lastIndex())).isActive()
                && !currentBuffers[lastIndex()].hasRemaining();
    }

    // Keeps feeding every stage until no stage consumes input or produces output.
    public final void drain(ByteBuffer inputBuffer) {
        boolean progressed = true;
        while (progressed) {
            progressed = false;
            for (int i = 0; i <= lastIndex(); i++) {
                // A stage is touched only once its previous output has been fully read, so unread
                // output holds it back.
                if (!currentBuffers[i].hasRemaining()) {
                    AudioStage seg = (AudioStage) segments.get(i);
                    if (seg.isActive()) {
                        // An active stage with no output left tells the next stage that the stream
                        // has ended, but the last stage has no successor.
                        if (!currentBuffers[i].hasRemaining() && i < lastIndex()) {
                            ((AudioStage) segments.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        ByteBuffer src =
                                i > 0 ? currentBuffers[i - 1] :
                                (inputBuffer.hasRemaining() ? inputBuffer : AudioStage.EMPTY_BUFFER);
                        long remainingBefore = src.remaining();
                        seg.queueInput(src);
                        currentBuffers[i] = seg.getOutput();
                        // A pass counts as progress if bytes were consumed or output appeared;
                        // with 100 bytes before and 40 after queueInput, 60 were consumed.
                        boolean didWork = (remainingBefore - src.remaining() > 0) || currentBuffers[i].hasRemaining();
                        progressed |= didWork;
                    }
                }
            }
        }
    }

    public final void refresh() {
        segments.clear();
        this.dirty = false;
        long startUs = DelayDuration.ZERO.durationMillis;
        for (int i = 0; i < this.items.size(); i++) {
            AudioStage msa = (AudioStage) this.items.get(i);
            msa.configure(new DelayDuration(startUs));
            // Stages that do not report ended after configure are left out, and later stages
            // receive the unchanged startUs.
            if (msa.isEnded()) {
                startUs = msa.scaleDuration(startUs);
                MediaChecks.checkStateFlag(startUs >= 0);
                segments.add(msa);
            }
        }
        // With no kept stages the array is empty and lastIndex is -1, so this loop and the one in
        // drain do nothing.
        currentBuffers = new ByteBuffer[segments.size()];
        for (int i = 0; i <= lastIndex(); i++) {
            currentBuffers[i] = ((AudioStage) segments.get(i)).getOutput();
        }
    }

    public final boolean hasSegments() {
        return !segments.isEmpty();
    }
}
