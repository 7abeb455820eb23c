/*
 * Computes its value on the first getValue call by asking the initializer for data, then keeps
 * that value. toString never forces the computation.
 */
package unnamed;

import java.io.Serializable;

public final class LazyImpl implements LazyValue, Serializable {
    public ObjectProvider initializer;

    public Object value = Converters.UNINITIALIZED_VALUE;

    @Override
    public final Object getValue() {
        if (value == Converters.UNINITIALIZED_VALUE) {
            ObjectProvider initializerObj = this.initializer;
            value = initializerObj.getData();
            // The initializer is dropped once used, since the stored value now replaces it.
            initializer = null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        return value != Converters.UNINITIALIZED_VALUE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
