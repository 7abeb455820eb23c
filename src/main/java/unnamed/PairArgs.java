package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of two strings. It goes into a Parcel as first then second, as
 * ParcelCreator(27) reads it back.
 */
public final class PairArgs implements Parcelable {
    public static final Creator<PairArgs> CREATOR = new ParcelCreator(27);

    public final String first;
    public final String second;

    public PairArgs(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(first);
        out.writeString(second);
    }
}
