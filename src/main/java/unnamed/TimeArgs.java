package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one time. It goes into a Parcel as time, as ParcelCreator(22) reads it
 * back.
 */
public final class TimeArgs implements Parcelable {
    public static final Creator<TimeArgs> CREATOR = new ParcelCreator(22);

    public final long time;

    public TimeArgs(long time) {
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
