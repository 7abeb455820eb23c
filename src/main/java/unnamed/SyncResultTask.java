/*
 * Runnables that fill a shared AtomicReference from the TaskQueue2 held by a ResultHolder, with
 * the job chosen by kind. Kind 0 stores the result of checkValue for the current session, and kind
 * 1 stores the result of loadValue. Any other kind builds a bundle from the settings snapshot and
 * enqueues a ChannelPostRunnable that receives the same reference. Kinds 0 and 1 set the value and
 * call notify while holding the reference's monitor, so a thread waiting on that reference wakes
 * once the value is in place.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultTask implements Runnable {
    public final int kind;
    public final ResultHolder holder;
    public final AtomicReference result;

    public SyncResultTask(ResultHolder resultHolder, AtomicReference atomicReference, int i2) {
        this.kind = i2;
        // Every branch stores the same two fields; every kind except 2 rejects a null holder
        // before it is stored.
        switch (i2) {
            case 1:
                this.result = atomicReference;
                Objects.requireNonNull(resultHolder);
                this.holder = resultHolder;
                return;
            case 2:
                this.holder = resultHolder;
                this.result = atomicReference;
                return;
            default:
                this.result = atomicReference;
                Objects.requireNonNull(resultHolder);
                this.holder = resultHolder;
                return;
        }
    }

    private void loadStoredValue() {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            try {
                // The holder's queue must be a TaskQueue2, or this cast throws.
                TaskQueue2 taskQueue = (TaskQueue2) this.holder.queue;
                this.result.set(taskQueue.store.loadValue(taskQueue.getSession().getId(), StoreKeys.valueKey));
            } finally {
                // Placed in finally, so a waiting thread is woken even if the load throws, in
                // which case the reference keeps its earlier value.
                this.result.notify();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.kind;
        if (i2 == 0) {
            AtomicReference atomicReference = this.result;
            synchronized (atomicReference) {
                try {
                    TaskQueue2 taskQueue = (TaskQueue2) this.holder.queue;
                    this.result.set(taskQueue.store.checkValue(taskQueue.getSession().getId(), StoreKeys.checkKey));
                } finally {
                    // Notifies in finally for the same reason as loadStoredValue: a failed check
                    // still wakes the waiter, leaving the reference unchanged.
                    this.result.notify();
                }
            }
            return;
        }
        if (i2 != 1) {
            AbstractSettingsHost abstractSettingsHost = this.holder;
            SettingsSnapshot snapshot = ((TaskQueue2) abstractSettingsHost.queue).snapshot;
            TaskQueue2.checkInitialized(snapshot);
            Bundle bundle = snapshot.data.toBundle();
            PrefsController prefsController = ((TaskQueue2) abstractSettingsHost.queue).getPrefsController();
            AtomicReference atomicReference2 = this.result;
            prefsController.checkThread();
            prefsController.checkReady();
            RequestInfo requestInfo = prefsController.buildRequestInfo(false);
            // The reference goes to ChannelPostRunnable instead of being set here, so this kind
            // neither sets nor notifies it itself.
            prefsController.enqueue(new ChannelPostRunnable(prefsController, atomicReference2, requestInfo, bundle, 11, false));
        } else {
            loadStoredValue();
        }
    }
}
