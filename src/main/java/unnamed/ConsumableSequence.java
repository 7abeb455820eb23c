package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumableSequence implements IterableSource {
    public final AtomicReference sequenceRef;

    public ConsumableSequence(ChainedSequence src) {
        this.sequenceRef = new AtomicReference<>(src);
    }

    @Override
    public Iterator iterator() {
        // getAndSet(null) hands the source to only one caller, even across threads. Every later
        // call fails.
        IterableSource src = (IterableSource) this.sequenceRef.getAndSet(null);
        if (src != null) {
            return src.iterator();
        } else {
            CoroutineErrors.fail("This sequence can be consumed only once.");
            return null;
        }
    }
}
