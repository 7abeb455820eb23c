package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument of the history ActionsStep: the history entry's value (0 or less for none) and the
 * name shown in its title; the value goes first, as ParcelableCreatorSwitch(14) reads them back.
 */
public final class LongPreference implements Parcelable {
    public static final Creator<LongPreference> CREATOR = new ParcelableCreatorSwitch(14);

    public final long value;
    public final String name;

    public LongPreference(long value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(value);
        out.writeString(name);
    }
}
