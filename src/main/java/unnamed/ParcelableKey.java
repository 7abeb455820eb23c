package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of ConfirmDialogFragment6: the name its message shows, as
 * ParcelableCreatorSwitch(26) reads it back.
 */
public final class ParcelableKey implements Parcelable {
    public static final Creator<ParcelableKey> CREATOR = new ParcelableCreatorSwitch(26);

    public final String displayName;

    public ParcelableKey(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(displayName);
    }
}
