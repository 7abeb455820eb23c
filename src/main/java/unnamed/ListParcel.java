package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A parcelled list of values (ParcelCreator3(1) hands the whole Parcel to the constructor; the
 * list is read back as it is written).
 */
public final class ListParcel implements Parcelable {
    public static final Creator<ListParcel> CREATOR = new ParcelCreator3(1);

    public final ArrayList items;

    public ListParcel(Parcel source) {
        items = source.readArrayList(ListParcel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(items);
    }
}
