/*
 * Runs a stored action at most once across threads. The first run call marks completion under the
 * lock, performs the action outside it, then clears running and wakes waiters. Later calls return
 * at once.
 */
package unnamed;

public final class OnceRunner {

    public boolean completed;
    public boolean running;
    public Object pendingPair;

    public void run() {
        ObserverWrapper observerWrapper;
        synchronized (this) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.running = true;
            observerWrapper = (ObserverWrapper) this.pendingPair;
        }
        if (observerWrapper != null) {
            try {
                Runnable runnable = (Runnable) observerWrapper.action;
                FragmentBuilder fragmentBuilder = (FragmentBuilder) observerWrapper.builder;
                Runnable runnable2 = (Runnable) observerWrapper.fallback;
                // With no action, the builder is cancelled and the fallback runs instead.
                if (runnable == null) {
                    fragmentBuilder.cancel();
                    runnable2.run();
                } else {
                    runnable.run();
                }
            } catch (Throwable th) {
                // On failure, running is still cleared and waiters are woken before the throwable
                // is rethrown.
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                    throw th;
                }
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}
