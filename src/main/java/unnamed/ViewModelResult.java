package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of the wizard's reading step (PlaylistRequest, under "args"; MediaUtils
 * .createWithArgs): the playlist address to read (value), the address the playlist had when the
 * wizard opened (previousValue, empty for a new one), and the two flags the shared
 * PlaylistViewModelHolder keeps (live channels, movies and series). Written in field order.
 */
public final class ViewModelResult implements Parcelable {
    public static final Parcelable.Creator<ViewModelResult> CREATOR = new Parcelable.Creator<ViewModelResult>() {
        @Override
        public ViewModelResult createFromParcel(Parcel in) {
            return new ViewModelResult(in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public ViewModelResult[] newArray(int size) {
            return new ViewModelResult[size];
        }
    };

    public final String value;
    public final String previousValue;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public ViewModelResult(String value, String previousValue, boolean primaryFlag, boolean secondaryFlag) {
        this.value = value;
        this.previousValue = previousValue;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.value);
        out.writeString(this.previousValue);
        out.writeInt(this.primaryFlag ? 1 : 0);
        out.writeInt(this.secondaryFlag ? 1 : 0);
    }
}
