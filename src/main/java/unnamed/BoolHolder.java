package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one on/off value. It goes into a Parcel as value, as ParcelCreator3(2)
 * reads it back.
 */
public final class BoolHolder implements Parcelable {
    public static final Creator<BoolHolder> CREATOR = new ParcelCreator3(2);

    public final boolean value;

    public BoolHolder(boolean value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(value ? 1 : 0);
    }
}
