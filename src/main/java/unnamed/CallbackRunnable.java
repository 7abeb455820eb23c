/*
 * Defers adding or removing a listener's key and value on a ViewHost until the runnable is run:
 * type 0 adds the pair, and any other type removes it.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final DrmEventListener callback;
    public final ViewHost target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.target.add(this.callback.key, this.callback.value);
                return;
            default:
                this.target.remove(this.callback.key, this.callback.value);
                return;
        }
    }

    public CallbackRunnable(DrmEventListener drmEventListener, ViewHost viewHost, int i) {
        this.type = i;
        this.callback = drmEventListener;
        this.target = viewHost;
    }
}
