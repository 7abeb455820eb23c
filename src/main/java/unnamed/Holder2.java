/*
 * Wraps a single WorkGenerationalId in an immutable field.
 */
package unnamed;

import androidx.work.impl.model.WorkGenerationalId;

public final class Holder2 {
    public Holder2(WorkGenerationalId provider) {
        this.delegate = provider;
    }

    public final WorkGenerationalId delegate;
}
