package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A screen argument of one number (SwitchingViewModelFactory hands it out as resolved). It goes
 * into a Parcel as value, as ParcelCreator3(20) reads it back.
 */
public final class ViewModelInstance implements Parcelable {
    public static final Creator<ViewModelInstance> CREATOR = new ParcelCreator3(20);

    public final long value;

    public ViewModelInstance(long value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(value);
    }
}
