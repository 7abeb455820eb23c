package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Runs a clean-up step once the object it watches is collected: the queue that the collector
 * puts each {@link CleanupReference} on, and the step TaskRunnable3's cleaner thread (type 0)
 * runs for each reference it takes from the queue.
 */
public class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    /** Runs the clean-up step of a reference taken from the queue. */
    public void cleanUp(CleanupReference ref) {
        ref.clean();
    }
}
