package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of an on/off value and a time. It goes into a Parcel as enabled then time, as
 * ParcelCreator(1) reads it back.
 */
public final class TimedToggleArgs implements Parcelable {
    public static final Creator<TimedToggleArgs> CREATOR = new ParcelCreator(1);

    public final boolean enabled;
    public final long time;

    public TimedToggleArgs(boolean enabled, long time) {
        this.enabled = enabled;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enabled ? 1 : 0);
        out.writeLong(time);
    }
}
