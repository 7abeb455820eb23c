/*
 * Forwards onInvalidated to mRemote as a one-way binder transaction carrying the interface token
 * and the table names. The call does not wait for a reply, and asBinder returns that same remote,
 * which must be set before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for {@link MultiInstanceInvalidationCallback}.
 */
public final class RemoteProxy implements MultiInstanceInvalidationCallback {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    @Override
    public final void onInvalidated(String[] tables)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStringArray(tables);
            // A one-way call needs no reply Parcel, and the finally block recycles the request
            // parcel even when transact throws.
            mRemote.transact(IBinder.FIRST_CALL_TRANSACTION + 0, _data, null,
                    IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }
}
