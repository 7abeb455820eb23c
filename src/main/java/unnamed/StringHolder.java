package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one text. It goes into a Parcel as value, as ParcelCreator3(15) reads it
 * back.
 */
public final class StringHolder implements Parcelable {
    public static final Creator<StringHolder> CREATOR = new ParcelCreator3(15);

    public final String value;

    public StringHolder(String value) {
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
