package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one flag. It goes into a Parcel as flag, as ParcelCreator(17) reads it
 * back.
 */
public final class FlagArgs implements Parcelable {
    public static final Creator<FlagArgs> CREATOR = new ParcelCreator(17);

    public final boolean flag;

    public FlagArgs(boolean flag) {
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
