/*
 * Parcelable wrapper around a list of devices that compares, hashes and prints through that list.
 * CREATOR is built from ParcelableCreatorSwitch with selector 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class DeviceArgs implements Parcelable {
    public static final Parcelable.Creator<DeviceArgs> CREATOR = new ParcelableCreatorSwitch(0);
    public final List<Device> devices;

    public DeviceArgs(List list) {
        devices = list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Args(devices=" + devices + ")";
    }

    @Override
    public final int hashCode() {
        return devices.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes the count first and then each device in list order, so whatever reads this must
        // take the int before reading that many devices.
        List list = devices;
        out.writeInt(list.size());
        for (Device device : (List<Device>) list) {
            device.writeToParcel(out, flags);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first; otherwise both lists must be equal.
        if (this != other) {
            return (other instanceof DeviceArgs) && devices.equals(((DeviceArgs) other).devices);
        } else {
            return true;
        }
    }
}
