/*
 * Binder stub that receives a list of trigger URIs from a remote call and hands it to a waiting
 * thread. onTransact reads the list from the parcel and checks that the parcel is fully consumed.
 * It then passes the list to onChannelsLoaded, which stores it in the shared AtomicReference and
 * wakes threads waiting on that reference.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends BinderBase implements IChannelListCallback {
    public final AtomicReference resultRef;

    public TriggerUrisCallbackStub(BinderHost binderHost, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.resultRef = atomicReference;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 2 is handled; any other code returns false so the transaction is
        // left unhandled.
        if (i != 2) {
            return false;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(TriggerUri.CREATOR);
        ParcelUtils.enforceEnd(parcel);
        onChannelsLoaded(createTypedArrayList);
        return true;
    }

    @Override
    public final void onChannelsLoaded(List list) {
        AtomicReference atomicReference = this.resultRef;
        // Setting and notifying under the reference's own monitor means a waiter that checks the
        // value and calls wait under the same lock cannot miss the result.
        synchronized (atomicReference) {
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }
}
