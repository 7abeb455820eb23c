package unnamed;

/**
 * Wraps a pooled DecodeResult. A release requested while locked is deferred until unlock.
 */
public final class LockableResource implements DecodeResult, ResourceHolder {
    public static final u1d6fu1d68u1d72 POOL = ObjectPools.create(20, new BrandType(29));
    public boolean closeRequested;
    public DecodeResult delegate;
    public boolean locked;
    public final StateLock stateLock = new StateLock();

    @Override
    public final Object get() {
        return delegate.get();
    }

    @Override
    public final StateLock getStateLock() {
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
        stateLock.check();
        // The request is recorded even while locked, so that unlock can finish the release later.
        closeRequested = true;
        if (!locked) {
            delegate.release();
            // The delegate is cleared before pooling, so get, getSize and getResourceClass throw
            // until the instance is reused.
            delegate = null;
            POOL.put(this);
        }
    }

    /**
     * This throws if the resource is not locked. A release requested meanwhile runs here;
     * re-entering the monitor is allowed.
     */
    public final synchronized void unlock() {
        stateLock.check();
        if (!locked) {
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        if (closeRequested) {
            release();
        }
    }
}
