package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one string. It goes into a Parcel as value, as ParcelCreator(29) reads it
 * back.
 */
public final class DefaultArgs implements Parcelable {
    public static final Creator<DefaultArgs> CREATOR = new ParcelCreator(29);

    public final String value;

    public DefaultArgs(String value) {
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
