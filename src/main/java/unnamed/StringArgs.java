package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one string. It goes into a Parcel as value, as ParcelCreator(28) reads it
 * back.
 */
public final class StringArgs implements Parcelable {
    public static final Creator<StringArgs> CREATOR = new ParcelCreator(28);

    public final String value;

    public StringArgs(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value);
    }
}
