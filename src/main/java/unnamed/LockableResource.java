/*
 * Pooled wrapper that forwards get, resource class and size to a DecodeResult and can defer its
 * release. release marks closeRequested and, unless locked, releases the delegate, drops it and
 * returns this object to a thread-safe pool of up to 20. unlock clears the lock and finishes a
 * release requested in the meantime.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockableResource implements DecodeResult, FactoryPools.Poolable {
    public static final Pools.Pool POOL = FactoryPools.threadSafe(20, (FactoryPools.Factory) new BrandType(29));
    public boolean closeRequested;
    public DecodeResult delegate;
    public boolean locked;
    public final StateVerifier stateLock = StateVerifier.newInstance();

    @Override
    public final Object get() {
        return delegate.get();
    }

    @Override
    public final StateVerifier getVerifier() {
        return stateLock;
    }

    @Override
    public final Class getResourceClass() {
        return delegate.getResourceClass();
    }

    @Override
    public final int getSize() {
        return delegate.getSize();
    }

    @Override
    public final synchronized void release() {
        stateLock.throwIfRecycled();
        // Set before the check so that a release made while locked is completed later by unlock.
        closeRequested = true;
        if (!locked) {
            delegate.release();
            delegate = null;
            POOL.release(this);
        }
    }

    public final synchronized void unlock() {
        stateLock.throwIfRecycled();
        if (!locked) {
            // A second unlock without a lock in between throws.
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        if (closeRequested) {
            release();
        }
    }
}
