package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one on/off value. It goes into a Parcel as flag, as ParcelCreator3(0)
 * reads it back.
 */
public final class FlagParcel implements Parcelable {
    public static final Creator<FlagParcel> CREATOR = new ParcelCreator3(0);

    public final boolean flag;

    public FlagParcel(boolean flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(flag ? 1 : 0);
    }
}
