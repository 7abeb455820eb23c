package unnamed;

import android.os.RemoteException;
import android.util.Log;

import androidx.room.IMultiInstanceInvalidationService;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * The observer a {@link ConsentController} (the multi-instance invalidation client) adds to its
 * tracker: tables invalidated in this process are broadcast to the other instances through the
 * invalidation service, while the client is running and connected. It is the remote observer that
 * the client's own notification pass skips.
 */
public final class TableObserver extends InvalidationTracker.Observer {
    private final ConsentController client;

    public TableObserver(ConsentController client, String[] tableNames) {
        super(tableNames);
        this.client = client;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        // The client's flag is set while it is stopped.
        if (client.initialized.get()) {
            return;
        }
        IMultiInstanceInvalidationService service = client.consentState;
        if (service == null) {
            return;
        }
        try {
            service.broadcastInvalidation(client.retryCount, tables.toArray(new String[0]));
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot broadcast invalidation", e);
        }
    }
}
