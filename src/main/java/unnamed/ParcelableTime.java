package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one time, as ParcelableCreatorSwitch(10) reads it back.
 */
public final class ParcelableTime implements Parcelable {
    public static final Creator<ParcelableTime> CREATOR = new ParcelableCreatorSwitch(10);

    public final long time;

    public ParcelableTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(time);
    }
}
