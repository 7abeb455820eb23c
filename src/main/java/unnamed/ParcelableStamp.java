package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of the reminder delete confirmation (ConfirmDialogFragment2): the reminder id, as
 * ParcelableCreatorSwitch(25) reads it back.
 */
public final class ParcelableStamp implements Parcelable {
    public static final Creator<ParcelableStamp> CREATOR = new ParcelableCreatorSwitch(25);

    public final long timestamp;

    public ParcelableStamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(timestamp);
    }
}
