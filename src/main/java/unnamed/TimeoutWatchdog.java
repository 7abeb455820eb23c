/*
 * Runs a thread that waits up to timeoutMillis for doneLatch. If the wait expires or is
 * interrupted, it calls onTimeout on the screen host and sets timedOut. The host is held only
 * through a weak reference.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final WeakReference fragmentRef;
    public final long timeoutMillis;
    public final CountDownLatch doneLatch;
    /**
     * Stays false if the host was already collected when the deadline passed.
     */
    public boolean timedOut;

    public TimeoutWatchdog(ScreenHost fragment, long timeoutMs) {
        this.fragmentRef = new WeakReference(fragment);
        this.timeoutMillis = timeoutMs;
        // With a count of one, a single countDown before the deadline counts as completion and
        // suppresses onTimeout.
        this.doneLatch = new CountDownLatch(1);
        this.timedOut = false;
        // The thread starts in the constructor, so the timeout is measured from construction.
        start();
    }

    @Override
    public final void run() {
        try {
            boolean completed = doneLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            if (!completed) {
                ScreenHost fragment = (ScreenHost) fragmentRef.get();
                if (fragment != null) {
                    fragment.onTimeout();
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt is handled the same as an expired wait.
            ScreenHost fragment2 = (ScreenHost) fragmentRef.get();
            if (fragment2 != null) {
                fragment2.onTimeout();
                timedOut = true;
            }
        }
    }
}
