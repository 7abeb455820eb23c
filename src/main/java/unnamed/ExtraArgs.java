package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable that ParcelCreator(16) rebuilds from a Parcel. No file reads a field of it, so it
 * carries none: it writes nothing and reads nothing back.
 */
public final class ExtraArgs implements Parcelable {
    public static final Creator<ExtraArgs> CREATOR = new ParcelCreator(16);

    public ExtraArgs(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
