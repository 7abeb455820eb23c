/*
 * Parcelable carrying a string list and a list of ParcelableGeneric objects. writeToParcel writes
 * names and then entries, the order the Parcel constructor reads them back in. The two methods
 * must keep that order in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListsParcelable implements Parcelable {
    public static final Parcelable.Creator<ListsParcelable> CREATOR = new ParcelableCreatorSwitch(7);
    public final ArrayList names;
    public final ArrayList entries;

    public ListsParcelable(Parcel parcel) {
        names = parcel.createStringArrayList();
        entries = parcel.createTypedArrayList(ParcelableGeneric.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(names);
        parcel.writeTypedList(entries);
    }
}
