/*
 * Invalidation observer that holds its delegate only through a weak reference, so registering with
 * the tracker does not keep the delegate alive. It watches the delegate's tables; while the
 * delegate exists each invalidation is forwarded to it, and once it has been collected the next
 * invalidation unregisters this wrapper from the tracker instead.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class WeakInvalidationObserver extends InvalidationObserver {
    public final WeakReference mDelegateRef;
    public final DatabaseInvalidationTracker mWeakTracker;

    public WeakInvalidationObserver(DatabaseInvalidationTracker tracker, DelegateObserver delegate) {
        super(delegate.tables);
        this.mWeakTracker = tracker;
        this.mDelegateRef = new WeakReference(delegate);
    }

    @Override
    public final void invalidate(Set tables) {
        InvalidationObserver delegate = (InvalidationObserver)this.mDelegateRef.get();
        if (delegate == null) {
            DatabaseInvalidationTracker tracker = this.mWeakTracker;
            ReentrantLock reentrantLock = tracker.lock;
            // The lock covers only the map removal, and finally releases it even if remove throws.
            reentrantLock.lock();
            GroupMapping mapping;
            try {
                mapping = (GroupMapping) tracker.observerMap.remove(this);
            } finally {
                reentrantLock.unlock();
            }
            // A null mapping means this wrapper was not registered, for example because an earlier
            // call already removed it, so no cleanup follows.
            if (mapping == null) return;
            TriggerBasedInvalidationTracker cacheProvider = tracker.internalTracker;
            int[] arrn = mapping.channelIds;
            // The lambda is run through BlockingCalls.runBlocking only when onObserverRemoved
            // returns true for this observer's channel ids.
            if (!cacheProvider.onObserverRemoved$room_runtime_release(arrn)) return;
            BlockingCalls.runBlocking(new SourceCollectLambda(tracker, null, 1));
            return;
        }
        delegate.invalidate(tables);
    }
}
