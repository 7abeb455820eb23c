package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one on/off value. It goes into a Parcel as enabled, as ParcelCreator(20)
 * reads it back.
 */
public final class ToggleArgs2 implements Parcelable {
    public static final Creator<ToggleArgs2> CREATOR = new ParcelCreator(20);

    public final boolean enabled;

    public ToggleArgs2(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enabled ? 1 : 0);
    }
}
