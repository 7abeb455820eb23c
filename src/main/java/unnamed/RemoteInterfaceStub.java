/*
 * A Binder base class whose onTransact routing is fixed by stubType at construction. Type 0
 * decodes a set of transaction codes itself for a ServiceHolder subclass. Type 1 passes the data
 * to the abstract dispatchTransaction, and any other type goes to handleOtherTransaction, which
 * returns false unless overridden. For every type, codes above 16777215 (Binder's
 * LAST_CALL_TRANSACTION) are offered to Binder's own handler first. Lower codes must carry this
 * object's interface descriptor.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class RemoteInterfaceStub extends Binder implements IInterface {
    public final int stubType;

    /**
     * Leaves stubType at 0 and attaches no interface descriptor.
     */
    public RemoteInterfaceStub() {
        this.stubType = 0;
    }

    /**
     * Both branches attach this object under the given descriptor, so queryLocalInterface for that
     * descriptor returns this same object within the process.
     */
    public RemoteInterfaceStub(int field, String string) {
        this.stubType = field;
        switch (field) {
            case 2:
                attachInterface(this, string);
                return;
            default:
                attachInterface(this, string);
                return;
        }
    }

    public abstract boolean dispatchTransaction(Parcel data, int code);

    public boolean handleOtherTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        if (this.stubType != 0) {
            return this;
        }
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.stubType) {
            case 0:
                // When Binder does not handle a system code, control falls through to the switch
                // below. There, unknown codes reach the default branch and return false.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Type 0 requires the concrete object to be a ServiceHolder; otherwise this cast
                // throws.
                ServiceHolder serviceHolder = (ServiceHolder) this;
                Status status;
                switch (code) {
                    case 3:
                        // Each case reads its arguments from the parcel in order before calling
                        // checkNoDataAvail.
                        MessageEvent messageEvent = (MessageEvent) ParcelHelper.readParcelable(data, MessageEvent.CREATOR);
                        Payload payload = (Payload) ParcelHelper.readParcelable(data, Payload.CREATOR);
                        ParcelHelper.checkNoDataAvail(data);
                        break;
                    case 4:
                        status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                        ParcelHelper.checkNoDataAvail(data);
                        break;
                    case 6:
                        status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                        ParcelHelper.checkNoDataAvail(data);
                        break;
                    case 7:
                        status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                        ParcelHelper.checkNoDataAvail(data);
                        break;
                    case 8:
                        Request request = (Request) ParcelHelper.readParcelable(data, Request.CREATOR);
                        ParcelHelper.checkNoDataAvail(data);
                        // The request is handed to the holder's handler, so it is processed on
                        // that handler's thread, not the binder thread. The reply below is written
                        // before that work runs.
                        DispatchRunnable dispatchRunnable = new DispatchRunnable(6, serviceHolder, request, false);
                        serviceHolder.handler.post(dispatchRunnable);
                        break;
                    case 9:
                        Response response = (Response) ParcelHelper.readParcelable(data, Response.CREATOR);
                        ParcelHelper.checkNoDataAvail(data);
                        break;
                    default:
                        return false;
                }
                // Every code matched above replies with an empty success header and returns true.
                reply.writeNoException();
                return true;
            case 1:
                boolean onTransact;
                if (code > 16777215) {
                    onTransact = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                    // For in-range codes, type 1 never calls Binder's own onTransact, only
                    // dispatchTransaction.
                    onTransact = false;
                }
                if (onTransact) {
                    return true;
                }
                // dispatchTransaction does not receive the reply parcel, so a type-1 subclass
                // cannot write a reply here.
                return dispatchTransaction(data, code);
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // handleOtherTransaction gets the reply parcel and decides by its return value
                // whether the call counts as handled.
                return handleOtherTransaction(code, data, reply);
        }
    }
}
