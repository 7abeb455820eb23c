/*
 * Runs one step of loading a cached ParseUser, chosen by mode: 0 waits for the holder's pending
 * task and the input together, 1 chains a mode 2 read, 2 returns the cached user or starts a
 * background file load, and 3 clears the cache. Any other mode, including the 4 used after a file
 * load, stores the loaded result. The cache fields in CachedValueHolder are read and written under
 * its lock.
 */
package unnamed;

import com.parse.ParseUser;

import java.util.Arrays;

public final class StoreReaderFunction implements TaskInterface {

    /**
     * Selects the step execute runs; values handled are those in its switch.
     */
    public final int mode;
    public final CachedValueHolder holder;

    public StoreReaderFunction(final CachedValueHolder holder, final int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    // Returns the cached value, or loads it from the source when nothing is cached.
    private Object readCached(final Task task) {
        final CachedValueHolder future = this.holder;

        final ParseUser cached;
        final boolean loaded;

        synchronized (future.lock) {
            cached = future.cachedValue;
            loaded = future.loaded;
        }

        // cachedValue and loaded were copied together inside the lock, so these checks use one
        // consistent snapshot.
        if (cached != null) return Task.forResult(cached);

        // loaded with no user means an earlier load finished without a value, so no reload starts
        // and null is returned.
        if ( loaded ) {
            return null;
        }

        final FileObjectStore source = future.source;
        // Throws NullPointerException here if the holder has no source.
        source.getClass();

        return Task.call(new FileJsonTask(source, 0), Task.BACKGROUND_EXECUTOR)
                .continueWithOn(new StoreReaderFunction(future, 4), Task.IMMEDIATE_EXECUTOR);
    }

    // Stores the loaded result in the holder.
    private final Object storeResult(final Task task) {
        final CachedValueHolder future = this.holder;
        final ParseUser forResultTask = (ParseUser) task.getResult();
        final boolean notFaulted = !task.isFaulted();

        synchronized (future.lock) {
            // A faulted load leaves loaded false, so the next mode 2 read tries the file again.
            future.loaded = notFaulted;
            future.cachedValue = forResultTask;
        }

        // The SDK marks the result as its current user under the user's own lock; that mark and
        // the lock are package-private, so the user is handed on unmarked (lossy).

        return forResultTask;
    }

    // Clears the cached value.
    private Object clearCached(final Task task) {
        final boolean notFaulted = !task.isFaulted();
        final CachedValueHolder future = this.holder;

        synchronized (future.lock) {
            future.loaded = notFaulted;
            future.cachedValue = null;
            return null;
        }
    }

    private Object awaitBoth(final Task inp) {
        final CachedValueHolder holder = this.holder;
        final Task pending = holder.get();
        // Continues only after both the holder's pending task and the incoming task have
        // completed.
        return Task.whenAll(Arrays.asList(new Task[]{pending, inp}))
                .continueWithTask(new BatchContinuation(holder, 0, pending), Task.IMMEDIATE_EXECUTOR);
    }

    private Object continueWithRead(final Task task) {
        final CachedValueHolder current = this.holder;
        final Task next = task.continueWithTask(new StoreReaderFunction(current, 2), Task.IMMEDIATE_EXECUTOR);
        return next;
    }

    @Override
    public final Object execute(final Task task) {
        switch (mode) {
            default: {
                return this.storeResult(task);
            }
            case 3: {
                return clearCached(task);
            }
            case 2: {
                return readCached(task);
            }
            case 1: {
                return continueWithRead(task);
            }
            case 0:
                break;
        }
        return awaitBoth(task);
    }
}
