/*
 * A local Binder that accepts invalidation callbacks and forwards them to a ConsentController.
 * attachInterface with the descriptor lets a caller in the same process get this object back
 * directly. Remote callers arrive through onTransact, where code 1 unpacks a String array and
 * hands it to onInvalidated, which does the work in a coroutine.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SeriesDetailsBinder extends Binder implements MultiInstanceInvalidationCallback {
    public final ConsentController handler;

    public SeriesDetailsBinder(ConsentController consentController) {
        this.handler = consentController;
        attachInterface(this, MultiInstanceInvalidationCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = MultiInstanceInvalidationCallback.DESCRIPTOR;
        // Only codes in the platform's user range (FIRST_CALL_TRANSACTION to
        // LAST_CALL_TRANSACTION) must carry the interface token. enforceInterface throws if the
        // token does not match the descriptor.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION; answering with the descriptor lets a remote
        // caller check which interface this is.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        } else if (i != 1) {
            // Other codes fall through to Binder's default handling.
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            onInvalidated(parcel.createStringArray());
            return true;
        }
    }

    @Override
    public final void onInvalidated(String[] strArr) {
        ConsentController consentController = this.handler;
        // The names are processed in the controller's scope, so the binder thread returns without
        // waiting for that work.
        CoroutineLauncher.launch(consentController.scope, null, 0, new SuspendLambdaTask(strArr, consentController, null, 11), 3);
    }
}
