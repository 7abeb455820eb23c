/*
 * Parcelable argument holder that wraps one boolean; equality, hashing, its string form and its
 * parcel form all come from that single flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SetVsResetArgs implements Parcelable {
    public static final Parcelable.Creator<SetVsResetArgs> CREATOR = new unnamed.PlaylistArgsCreator(14);
    public final boolean setVsReset;

    public SetVsResetArgs(boolean setVsReset) {
        super();
        this.setVsReset = setVsReset;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SetVsResetArgs)) return false;
        if (this.setVsReset != ((SetVsResetArgs) object).setVsReset) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The constants match Boolean.hashCode, 1231 for true and 1237 for false, so equal args
        // hash alike.
        int bit;
        if (this.setVsReset) {
            bit = 1231;
        } else {
            bit = 1237;
        }
        return bit;
    }

    @Override
    public final String toString() {
        return "Args(setVsReset=" + this.setVsReset + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Written as the int 1 or 0, the only value in the parcel, so the creator has to read back
        // exactly one int.
        parcel.writeInt(this.setVsReset ? 1 : 0);
    }
}
