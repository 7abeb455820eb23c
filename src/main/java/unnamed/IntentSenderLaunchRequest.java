/*
 * Carries an IntentSender with an Intent, a request code and flags, and writes them to a Parcel
 * for CREATOR to rebuild.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderLaunchRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderLaunchRequest> CREATOR = new PlaylistArgsCreator(9);

    public final IntentSender sender;
    public final Intent intent;
    public final int requestCode;
    public final int flags;

    public IntentSenderLaunchRequest(final IntentSender sender, final Intent intent, final int requestCode, final int flags) {
        this.sender = sender;
        this.intent = intent;
        this.requestCode = requestCode;
        this.flags = flags;
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Written in the order sender, intent, requestCode, flags, and the reader must consume
        // them in that same order. The flags parameter here is the Parcel write flag, distinct
        // from the stored this.flags.
        parcel.writeParcelable(sender, flags);
        parcel.writeParcelable(intent, flags);
        parcel.writeInt(requestCode);
        parcel.writeInt(this.flags);
    }
}
