package unnamed;

import android.os.HandlerThread;

/**
 * A runnable posted with a kind number that picks its action. Kind 11, the one posted by
 * RtspMessageSender.close on the sender's own handler, quits that HandlerThread once the writes
 * posted before it have run, so the join that follows in close can return.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11:
                ((HandlerThread) this.target).quit();
                return;
            default:
                return;
        }
    }
}
