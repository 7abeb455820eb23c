package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable that ParcelCreator(25) rebuilds from a Parcel. No file reads a field of it, so it
 * carries none: it writes nothing and reads nothing back.
 */
public final class DataArgs implements Parcelable {
    public static final Creator<DataArgs> CREATOR = new ParcelCreator(25);

    public DataArgs(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
