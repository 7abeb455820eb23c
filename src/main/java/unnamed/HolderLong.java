package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelled number (ParcelCreator3(23) hands the whole Parcel to the constructor; the number is
 * read back as it is written).
 */
public final class HolderLong implements Parcelable {
    public static final Creator<HolderLong> CREATOR = new ParcelCreator3(23);

    public final long value;

    public HolderLong(Parcel source) {
        value = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(value);
    }
}
