package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one number. It goes into a Parcel as value, as ParcelCreator3(16) reads
 * it back.
 */
public final class LongHolder implements Parcelable {
    public static final Creator<LongHolder> CREATOR = new ParcelCreator3(16);

    public final long value;

    public LongHolder(long value) {
        this.value = value;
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
