/*
 * Runnable that clears the pending callback on the bridge's host when run. Both branches of the
 * switch do the same thing, so the mode value does not change the outcome.
 */
package unnamed;

public final class ClearRunnable implements Runnable {
    public final int mode;
    public final TurnstileJsBridge owner;

    public ClearRunnable(TurnstileJsBridge turnstileJsBridge, int i) {
        this.mode = i;
        this.owner = turnstileJsBridge;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.host.pendingCallback = null;
                return;
            default:
                this.owner.host.pendingCallback = null;
                return;
        }
    }
}
