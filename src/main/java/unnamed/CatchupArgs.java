/*
 * Parcelable value holding a playlist id and a catchup day count. `equals`, `hashCode` and
 * `toString` all use both fields, and `writeToParcel` flattens them for `CREATOR` to read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CatchupArgs implements Parcelable {

    public static final Creator<CatchupArgs> CREATOR = new ParcelableCreatorSwitch(8);

    public final long playlistId;
    public final int actualCatchupDays;

    public CatchupArgs(long j, int i) {
        this.playlistId = j;
        this.actualCatchupDays = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Equality by value
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CatchupArgs))
            return false;
        CatchupArgs that = (CatchupArgs) other;
        return this.playlistId == that.playlistId &&
                this.actualCatchupDays == that.actualCatchupDays;
    }

    // Compose Long #playlistId and Int #actualCatchupDays to Int by
    // performing bit mixing and polynomial rolling hash (base 31)
    @Override
    public final int hashCode() {
        // Example: playlistId 1 and days 7 give (int)(0 ^ 1) = 1, then 1*31 + 7 = 38.
        return ((int) ((this.playlistId >>> 32) ^ this.playlistId)) * 31 +
                this.actualCatchupDays;
    }

    @Override
    public final String toString() {
        return "Args(playlistId=" + this.playlistId +
                ", actualCatchupDays=" + this.actualCatchupDays + ")";
    }

    // Write self's data to a (low-level) parcel
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The long is written before the int. Whatever rebuilds an instance from the parcel must
        // read them in that same order.
        dest.writeLong(this.playlistId);
        dest.writeInt(this.actualCatchupDays);
    }
}
