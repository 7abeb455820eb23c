package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.IMultiInstanceInvalidationService;

/**
 * The connection of a {@link ConsentController} to the invalidation service (kind 0, the only one
 * its caller makes): once bound, the client registers its callback binder under its name and keeps
 * the id the service hands back; on disconnect it forgets the service.
 */
public final class SyncWorker implements ServiceConnection {
    private final int kind;
    private final ConsentController client;

    public SyncWorker(int kind, ConsentController client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IMultiInstanceInvalidationService invalidationService =
                IMultiInstanceInvalidationService.Stub.asInterface(service);
        client.consentState = invalidationService;
        try {
            client.retryCount = invalidationService.registerCallback(
                    IMultiInstanceInvalidationCallback.Stub.asInterface(client.binder), client.name);
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.consentState = null;
    }
}
