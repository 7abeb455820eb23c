package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Compare-and-set through a field updater, for the bridge's future helpers.
 */
public final class UpdaterUtils {
    /** Sets the field of target to update only while it still holds expect (by reference). */
    public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, Object target, Object expect, Object update) {
        return updater.compareAndSet(target, expect, update);
    }
}
