package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one on/off value. It goes into a Parcel as flag, as ParcelCreator3(27)
 * reads it back.
 */
public final class FlagParcel4 implements Parcelable {
    public static final Creator<FlagParcel4> CREATOR = new ParcelCreator3(27);

    public final boolean flag;

    public FlagParcel4(boolean flag) {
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
