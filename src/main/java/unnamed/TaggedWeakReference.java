/*
 * Weak reference to a coroutine Job that also holds a strong reference to an arbitrary tag object.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.Job;

public final class TaggedWeakReference extends WeakReference {
    public final Object tag;

    public TaggedWeakReference(Job referent, Object tag) {
        super(referent);
        this.tag = tag;
    }
}
