/*
 * Binder interface with a single callback, onEvent, which may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onEvent() throws RemoteException;
}
