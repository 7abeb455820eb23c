/*
 * Wraps exactly one Target and rejects null at construction with a NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class NonNullHolder {
    public final Target target;

    public NonNullHolder(Target target) {
        Objects.requireNonNull(target);
        this.target = target;
    }
}
