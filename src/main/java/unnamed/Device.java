package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device of the activation screen: its name and type, in that order, as
 * ParcelableCreatorSwitch(28) reads them back (DeviceArgs writes its list one Device after
 * another).
 */
public final class Device implements Parcelable {
    public static final Creator<Device> CREATOR = new ParcelableCreatorSwitch(28);

    public final String name;
    public final String type;

    public Device(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(type);
    }
}
