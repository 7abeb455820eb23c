/*
 * Computes a value once on first request and caches it, letting several threads race to initialize
 * it without locks. The value field starts at a shared sentinel, and getValue publishes the first
 * computed result with a compare-and-set and then drops the initializer.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements LazyValue, Serializable {
    /** The value starts unset, so the first getValue runs the initializer. */
    public SafeLazy(ObjectProvider initializer) {
        this.initializer = initializer;
        this.ᵜᵪʾ = Converters.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object current = this.ᵜᵪʾ;
        Converters uninitialized = Converters.UNINITIALIZED;
        if(current != uninitialized) {
            return current;
        }
        // If another thread has already published the value and cleared the initializer, the null
        // check skips straight to reading the stored value.
        ObjectProvider initializer = this.initializer;
        if(initializer != null) {
            Object computed = initializer.getData();
            // Concurrent callers may each run the initializer, but only the first compare-and-set
            // wins. The losers leave the loop once the field is set and return the winner's value.
            do {
                if(SafeLazy.VALUE_UPDATER.compareAndSet(this, uninitialized, computed)) {
                    this.initializer = null;
                    return computed;
                }
            }
            while(SafeLazy.VALUE_UPDATER.get(this) == uninitialized);
        }
        return this.ᵜᵪʾ;
    }

    @Override
    public final String toString() {
        // Checks the sentinel first, so printing never triggers initialization.
        return this.ᵜᵪʾ == Converters.UNINITIALIZED ? "Lazy value not initialized yet." : String.valueOf(this.getValue());
    }

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER;
    public volatile ObjectProvider initializer;
    // Field name must match the name passed to the field updater.
    public volatile Object ᵜᵪʾ;

    static {
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "\u1D5C\u1D6A\u02BE");
    }
}
