package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * An owner of a lifecycle that it drives itself (getValue); to AndroidX it is a LifecycleOwner
 * whose lifecycle is that one.
 */
public interface ValueSupplier3 extends LifecycleOwner {
    LifecycleObject getValue();

    @Override
    default Lifecycle getLifecycle() {
        return getValue();
    }
}
