package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of StartTimePickerFragment: the start time in epoch milliseconds, as
 * ParcelableCreatorSwitch(23) reads it back.
 */
public final class ParcelableLongValue implements Parcelable {
    public static final Creator<ParcelableLongValue> CREATOR = new ParcelableCreatorSwitch(23);

    public final long millis;

    public ParcelableLongValue(long millis) {
        this.millis = millis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(millis);
    }
}
