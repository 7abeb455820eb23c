/*
 * Gathers the state its helpers share and then builds them. That state is the application context,
 * the database's coroutine scope, a started flag and a shared flow. The helpers are a
 * TableObserver over the tracker's table names, a SeriesDetailsBinder and a SyncWorker, and each
 * is handed this instance. They are built last, so every field set earlier is already in place
 * when a helper gets the reference.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentController {
    public final SeriesDetailsBinder binder;
    public final DatabaseInvalidationTracker settings;
    public final AtomicBoolean initialized;
    public final String name;
    public final TableObserver observer;
    public final Context appContext;
    public final kotlinx.coroutines.CoroutineScope scope;
    public int retryCount;
    /** Invalidated table sets, emitted before the tracker's observers hear of them. */
    public final kotlinx.coroutines.flow.MutableSharedFlow gate;
    public androidx.room.IMultiInstanceInvalidationService consentState;
    public final SyncWorker worker;

    public ConsentController(Context context, String name, DatabaseInvalidationTracker settings) {
        this.name = name;
        this.settings = settings;
        // Only the application context is kept, so a shorter-lived context passed in, such as an
        // activity, is not held by this object.
        this.appContext = context.getApplicationContext();
        kotlinx.coroutines.CoroutineScope scopeHolder = settings.database.getCoroutineScope();
        this.scope = scopeHolder == null ? null : scopeHolder;
        // The flag starts true.
        this.initialized = new AtomicBoolean(true);
        // No replay and no extra buffer, so with SUSPEND an emit waits until every current
        // subscriber has taken the value, and it returns at once when there are none.
        this.gate = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.observer = new TableObserver(this, settings.tableNames);
        this.binder = new SeriesDetailsBinder(this);
        this.worker = new SyncWorker(0, this);
    }
}
