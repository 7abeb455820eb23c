package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of a time, a text and an on/off value. It goes into a Parcel as timeMs,
 * value, flag, as ParcelCreator3(18) reads it back.
 */
public final class TimedStringParcel implements Parcelable {
    public static final Creator<TimedStringParcel> CREATOR = new ParcelCreator3(18);

    public final long timeMs;
    public final String value;
    public final boolean flag;

    public TimedStringParcel(long timeMs, String value, boolean flag) {
        this.timeMs = timeMs;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(timeMs);
        out.writeString(value);
        out.writeInt(flag ? 1 : 0);
    }
}
