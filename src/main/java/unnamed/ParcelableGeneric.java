package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of ListsParcelable: its values as a Bundle, read back by ParcelableCreatorSwitch(6).
 */
public final class ParcelableGeneric implements Parcelable {
    public static final Creator<ParcelableGeneric> CREATOR = new ParcelableCreatorSwitch(6);

    public final Bundle values;

    public ParcelableGeneric(Parcel source) {
        values = source.readBundle(ParcelableGeneric.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
