/*
 * Future task whose run and cancel go through a SyncTask built from a callable. Both clear the
 * SyncTask afterwards, so later calls find nothing to do; with the no-argument constructor it
 * starts out empty.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFutureTask extends AbstractTask implements RunnableFuture {
    public volatile SyncTask sync;

    public CallableFutureTask() {
    }

    public CallableFutureTask(Callable callable) {
        this.sync = new SyncCallable(this, callable);
    }

    @Override
    public final void run() {
        // The volatile field is read once, so the null check and the call use the same reference
        // even if cancel clears the field meanwhile.
        SyncTask sync = this.sync;
        if (sync != null) {
            sync.run();
        }
        this.sync = null;
    }

    @Override
    public final String pendingToString() {
        SyncTask sync = this.sync;
        return sync != null ? "task=[" + sync + "]" : super.pendingToString();
    }

    @Override
    public final void cancel() {
        if (isCancellable()) {
            SyncTask sync = this.sync;
            if (sync != null) {
                sync.interruptRunner();
            }
        }
        this.sync = null;
    }
}
