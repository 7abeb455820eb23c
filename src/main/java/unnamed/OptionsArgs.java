/*
 * Carries a name and three flags through a Parcel. The Parcel stores no field names, so
 * writeToParcel and CREATOR must keep the same order: the string first, then first, second and
 * third.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of OptionsFragment as MediaUtils.newOptionsFragment makes them: a name and three
 * flags. writeToParcel writes the name, then each flag as an int.
 */
public final class OptionsArgs implements Parcelable {

    public static final Creator<OptionsArgs> CREATOR = new Creator<OptionsArgs>() {
        @Override
        public OptionsArgs createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readInt calls take the flags in
            // the order they were written. Any nonzero int reads as true.
            return new OptionsArgs(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public OptionsArgs[] newArray(int size) {
            return new OptionsArgs[size];
        }
    };

    public final String name;
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public OptionsArgs(String name, boolean first, boolean second, boolean third) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each flag is written as 1 or 0. Reordering these writes without changing createFromParcel
     * would swap the flags when they are read back.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(first ? 1 : 0);
        out.writeInt(second ? 1 : 0);
        out.writeInt(third ? 1 : 0);
    }
}
