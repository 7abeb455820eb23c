/*
 * Receives a binder callback for the billing override service interface named in the constructor.
 * It hands the single int response code from transaction 1 to a Completer2.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class BillingOverrideCallbackStub extends RemoteInterfaceStub {
    public final Completer2 callback;

    public BillingOverrideCallbackStub(final Completer2 callback) {
        super(1, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(final Parcel parcel, final int code) {
        // Any other transaction code returns false without reading the parcel.
        if (code != 1) {
            return false;
        }
        final int responseCode = parcel.readInt();
        // The parcel must hold exactly one int. Leftover bytes raise BadParcelableException before
        // the callback runs, so a reply with extra data never completes it.
        final int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
        this.callback.complete(responseCode);
        return true;
    }
}
