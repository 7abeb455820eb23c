/*
 * Wraps a sequence so that it can be iterated once: the first iterator call takes the source out
 * of the atomic reference, and later calls fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class ConsumableSequence implements Sequence {
    public final AtomicReference sequenceRef;

    public ConsumableSequence(Sequence src) {
        this.sequenceRef = new AtomicReference<>(src);
    }

    @Override
    public Iterator iterator() {
        // getAndSet makes the hand-off atomic, so of two concurrent callers only one receives the
        // source.
        Sequence src = (Sequence) this.sequenceRef.getAndSet(null);
        if (src != null) {
            return src.iterator();
        } else {
            CoroutineErrors.fail("This sequence can be consumed only once.");
            return null;
        }
    }
}
