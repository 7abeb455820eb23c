package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of SortingFragment (under "args"): the one id its view model is made for. Written as its
 * one long.
 */
public final class SortingArgs implements Parcelable {
    public static final Parcelable.Creator<SortingArgs> CREATOR = new Parcelable.Creator<SortingArgs>() {
        @Override
        public SortingArgs createFromParcel(Parcel in) {
            return new SortingArgs(in.readLong());
        }

        @Override
        public SortingArgs[] newArray(int size) {
            return new SortingArgs[size];
        }
    };

    public final long id;

    public SortingArgs(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
    }
}
