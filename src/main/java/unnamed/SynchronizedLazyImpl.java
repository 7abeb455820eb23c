package unnamed;

import java.io.Serializable;

/**
 * Lazy value whose initializer runs at most once: the first reader computes it under the lock,
 * later readers get the stored value without locking.
 */
public final class SynchronizedLazyImpl implements LazyValue, Serializable {
    private ObjectProvider initializer;
    private volatile Object value = Converters.UNINITIALIZED;

    public SynchronizedLazyImpl(ObjectProvider initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != Converters.UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            current = value;
            if (current == Converters.UNINITIALIZED) {
                current = initializer.getData();
                value = current;
                // The initializer is dropped once the value is stored, so it can be collected.
                initializer = null;
            }
            return current;
        }
    }
}
