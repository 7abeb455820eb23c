package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

/**
 * A watched object's reference with its clean-up step (ReferenceCleaner): the step runs once, when
 * the cleaner takes the reference from its queue.
 */
public final class CleanupReference extends PhantomReference<Object> {
    private Runnable action;

    public CleanupReference(Object referent, ReferenceQueue<Object> queue, Runnable action) {
        super(referent, queue);
        this.action = action;
    }

    public void clean() {
        Runnable step = action;
        action = null;
        clear();
        if (step != null) {
            step.run();
        }
    }
}
