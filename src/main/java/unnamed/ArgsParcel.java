package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelled arguments kept as a Bundle (ParcelCreator3(22) hands the whole Parcel to the
 * constructor; the Bundle is read back as it is written).
 */
public final class ArgsParcel implements Parcelable {
    public static final Creator<ArgsParcel> CREATOR = new ParcelCreator3(22);

    public final Bundle args;

    public ArgsParcel(Parcel source) {
        args = source.readBundle(ArgsParcel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(args);
    }
}
