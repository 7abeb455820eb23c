/*
 * Binder callback interface that delivers a loaded, untyped channel list, and whose call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IChannelListCallback extends IInterface {
    void onChannelsLoaded(List list) throws RemoteException;
}
