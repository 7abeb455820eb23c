/*
 * Receives Binder transactions for this listener interface and hands the incoming Bundle to a
 * BundleHandler. onTransact checks the interface token for codes in the call range, answers the
 * interface query with the descriptor, answers the last call code with 1, and for the first call
 * code passes the caller's uid and the Bundle to importJobs.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleListenerStub extends Binder implements IBundleListener {

	public static final int DEFAULT_CODE = 0;
	public final BundleHandler impl;

	public BundleListenerStub(BundleHandler handler) {
		impl = handler;
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		final String descriptor = DESCRIPTOR;
		if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
			data.enforceInterface(descriptor);
		}
		if (code == INTERFACE_TRANSACTION) {
			reply.writeString(descriptor);
			return true;
		} else if (code == IBinder.LAST_CALL_TRANSACTION) {
			reply.writeNoException();
			reply.writeInt(1);
			return true;
		} else if (code == IBinder.FIRST_CALL_TRANSACTION) {
			// A leading int precedes the Bundle in the parcel; it is read only to move past it,
			// and its value is dropped.
			data.readInt();
			int callingUid = Binder.getCallingUid();
			Bundle input = data.readTypedObject(Bundle.CREATOR);
			// Nothing is written to reply for this code, unlike the last call code.
			impl.importJobs(callingUid, input);
			return true;
		}
		return super.onTransact(code, data, reply, flags);
	}
}
