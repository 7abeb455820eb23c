/*
 * Parcelable response that carries a version number, an optional binder for an account-accessor
 * service, an account value of type MessageEvent, and two flags. writeToParcel stores the five
 * fields under field numbers 1 to 5 inside one header-framed block, and CREATOR supplies the
 * reader for the other side. equals compares the account first. It then turns each side's binder
 * into an AccountAccessor and compares the two with LazyFactory.safeEquals, so two responses can
 * match even when one holds a proxy and the other holds the local object.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessorResponse extends ParcelableBase {
    public static final Parcelable.Creator<AccountAccessorResponse> CREATOR = new ParcelCreator2(8);
    public final IBinder accountAccessor;
    public final MessageEvent account;
    public final boolean forceRefresh;
    public final boolean useDefault;
    public final int version;

    /**
     * Arguments come in parcel field order: version (1), binder (2), account (3), useDefault (4),
     * forceRefresh (5).
     */
    public AccountAccessorResponse(int i, IBinder iBinder, MessageEvent account, boolean z, boolean z2) {
        this.version = i;
        this.accountAccessor = iBinder;
        this.account = account;
        this.useDefault = z;
        this.forceRefresh = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessorResponse)) {
            return false;
        }
        AccountAccessorResponse accountAccessorResponse = (AccountAccessorResponse) obj;
        // The account is compared before any binder wrapping, so a mismatch returns early.
        // This.account is dereferenced without a null check, so a null account throws here.
        if (!this.account.equals(accountAccessorResponse.account)) {
            return false;
        }
        AccountAccessor accountAccessor = null;
        IBinder iBinder = this.accountAccessor;
        AccountAccessor proxy = null;
        // A missing binder leaves the accessor null, and safeEquals then decides how null
        // compares.
        if (iBinder == null) {
            accountAccessor = null;
        } else {
            int i = DynamiteLoader.VERSION;
            // QueryLocalInterface returns the in-process implementation when the binder lives in
            // this process. Otherwise it gives something that is not an AccountAccessor, and a
            // proxy is wrapped around the raw binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface instanceof AccountAccessor) {
                accountAccessor = (AccountAccessor) queryLocalInterface;
            } else {
                accountAccessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
        }
        IBinder iBinder2 = accountAccessorResponse.accountAccessor;
        if (iBinder2 != null) {
            int i2 = DynamiteLoader.VERSION;
            IInterface queryLocalInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface2 instanceof AccountAccessor) {
                proxy = (AccountAccessor) queryLocalInterface2;
            } else {
                proxy = new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
        }
        return LazyFactory.safeEquals(accountAccessor, proxy);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here marks where the block starts, and finishHeader needs it at the
        // end to close the block.
        int beginHeader = CatchupUtils.beginHeader(parcel, 20293);
        // Each raw writeInt is preceded by a header that pairs the field number with a size of 4,
        // the byte length of one int.
        CatchupUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        CatchupUtils.writeBinder(parcel, 2, this.accountAccessor);
        CatchupUtils.writeParcelable(parcel, 3, this.account, i);
        CatchupUtils.writeHeader(parcel, 4, 4);
        // Booleans travel as ints: 1 for true, 0 for false.
        parcel.writeInt(this.useDefault ? 1 : 0);
        CatchupUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.forceRefresh ? 1 : 0);
        // This must come after every field is written, or the block's recorded length would not
        // cover them.
        CatchupUtils.finishHeader(parcel, beginHeader);
    }
}
