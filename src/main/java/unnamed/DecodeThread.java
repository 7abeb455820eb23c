package unnamed;

/**
 * The command cache's worker thread (Parse's ParseCommandCache run loop): it tells the waiting
 * constructor that it runs, then replays the stored commands each time the cache is woken (on
 * being enabled), until it is interrupted.
 */
public final class DecodeThread extends Thread {
    public final CommandCache cache;

    public DecodeThread(CommandCache cache) {
        super("ParseCommandCache.runLoop()");
        this.cache = cache;
    }

    @Override
    public void run() {
        synchronized (cache.lock) {
            cache.ready = true;
            cache.lock.notifyAll();
        }
        synchronized (CommandCache.sharedLock) {
            while (!cache.interrupted && !isInterrupted()) {
                cache.runPending(cache.maxRetries);
                try {
                    CommandCache.sharedLock.wait();
                } catch (InterruptedException e) {
                    cache.interrupted = true;
                }
            }
        }
        synchronized (cache.lock) {
            cache.ready = false;
            cache.lock.notifyAll();
        }
    }
}
