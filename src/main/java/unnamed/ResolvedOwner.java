package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of SettingsFragment3 (its lazyHandler, read from the fragment's "args"): the id
 * that its view model (SettingsHolder, SwitchingProvider 26) is made for. Written as its one long.
 */
public final class ResolvedOwner implements Parcelable {
    public static final Parcelable.Creator<ResolvedOwner> CREATOR = new Parcelable.Creator<ResolvedOwner>() {
        @Override
        public ResolvedOwner createFromParcel(Parcel in) {
            return new ResolvedOwner(in.readLong());
        }

        @Override
        public ResolvedOwner[] newArray(int size) {
            return new ResolvedOwner[size];
        }
    };

    public final long id;

    public ResolvedOwner(long id) {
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
