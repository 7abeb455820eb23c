package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one on/off value (the creator's last kind). It goes into a Parcel as
 * flag, as ParcelCreator3(29) reads it back.
 */
public final class DefaultParcel implements Parcelable {
    public static final Creator<DefaultParcel> CREATOR = new ParcelCreator3(29);

    public final boolean flag;

    public DefaultParcel(boolean flag) {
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
