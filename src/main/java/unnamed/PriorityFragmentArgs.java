/*
 * Parcelable arguments for one playlist's screen: the playlist id and a sub-screen flag. Equality,
 * hashing and toString all use both fields. writeToParcel writes the id, then the flag, as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PriorityFragmentArgs implements Parcelable {
    public static final Parcelable.Creator<PriorityFragmentArgs> CREATOR = new PlaylistArgsCreator(17);
    public final boolean isSubScreen;
    public final long playlistId;

    public PriorityFragmentArgs(boolean isSubScreen, long playlistId) {
        this.playlistId = playlistId;
        this.isSubScreen = isSubScreen;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriorityFragmentArgs)) {
            return false;
        }
        PriorityFragmentArgs priorityFragmentArgs = (PriorityFragmentArgs) obj;
        return this.playlistId == priorityFragmentArgs.playlistId && this.isSubScreen == priorityFragmentArgs.isSubScreen;
    }

    public final int hashCode() {
        long j = this.playlistId;
        // Folds the long the way Long.hashCode does, and uses Boolean.hashCode's 1231/1237. For
        // example, id 5 with the flag true gives 5 * 31 + 1231 = 1386.
        return (((int) (j ^ (j >>> 32))) * 31) + (this.isSubScreen ? 1231 : 1237);
    }

    public final String toString() {
        return "Args(playlistId=" + this.playlistId + ", isSubScreen=" + this.isSubScreen + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // CREATOR must read the fields back in this same order, long then int, with 1 meaning
        // true.
        parcel.writeLong(this.playlistId);
        parcel.writeInt(this.isSubScreen ? 1 : 0);
    }
}
