package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of the duration picker: the duration in minutes, as ParcelableCreatorSwitch(20)
 * reads it back.
 */
public final class ParcelableCount implements Parcelable {
    public static final Creator<ParcelableCount> CREATOR = new ParcelableCreatorSwitch(20);

    public final int minutes;

    public ParcelableCount(int minutes) {
        this.minutes = minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(minutes);
    }
}
