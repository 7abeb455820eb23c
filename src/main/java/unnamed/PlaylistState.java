package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of the wizard's guide-address step (PlaylistWizardFragment, under "args"): the
 * playlist's address (value, which SwitchingProvider 8 loads), the name it is added under, and
 * the guide address offered for it (detail, copied into the address row on request). Written in
 * field order.
 */
public final class PlaylistState implements Parcelable {
    public static final Parcelable.Creator<PlaylistState> CREATOR = new Parcelable.Creator<PlaylistState>() {
        @Override
        public PlaylistState createFromParcel(Parcel in) {
            return new PlaylistState(in.readString(), in.readString(), in.readString());
        }

        @Override
        public PlaylistState[] newArray(int size) {
            return new PlaylistState[size];
        }
    };

    public final String value;
    public final String name;
    public final String detail;

    public PlaylistState(String value, String name, String detail) {
        this.value = value;
        this.name = name;
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.value);
        out.writeString(this.name);
        out.writeString(this.detail);
    }
}
